/*
 * Switches whether the user can drag an AppBarLayout inside a CoordinatorLayout by installing or
 * clearing the drag callback on its AppBarLayout.Behavior. forbidAppBarScroll applies the change
 * at once when the bar has already been laid out, and otherwise defers it to the first global
 * layout pass through a one-shot listener; both paths end in setAppBarDragCallback.
 */
package com.demo.junkcleaner.util;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;

public class DesignUtil {

    /**
     * 禁止滑动 false可以滑动 true禁止滑动
     *
     * @param appBar
     * @param forbid
     */
    public static void forbidAppBarScroll(final AppBarLayout appBar, boolean forbid) {
        // A true flag installs a callback whose canDrag always answers false; a false flag passes
        // null, which removes any callback installed earlier and restores the default dragging.
        if (forbid) {
            //如果已经过了布局过程，则立即禁止拖拽
            if (ViewCompat.isLaidOut(appBar)) {
                setAppBarDragCallback(appBar, new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                // The listener removes itself first, so the callback is set on the first layout
                // pass only and not again on every later one.
                appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // 推荐调用
                            appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            // Older name of the same removal call, used below API 16 where
                            // removeOnGlobalLayoutListener does not exist.
                            appBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        //AppBarLayout布局完成后才会调用，此时拖拽回调有效，可以通过Behavior拿到拖拽回调设置
                        setAppBarDragCallback(appBar, new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }
                });

            }
        } else {
            if (ViewCompat.isLaidOut(appBar)) {
                setAppBarDragCallback(appBar, null);
            } else {
                appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            appBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(appBar, null);
                    }
                });
            }
        }
    }

    /**
     * 设置拖拽回调方法
     *
     * @param appBarLayout
     * @param callback
     */
    public static void setAppBarDragCallback(AppBarLayout appBarLayout, AppBarLayout.Behavior.DragCallback callback) {
        // The casts require the bar to be a direct child of a CoordinatorLayout whose behavior is
        // an AppBarLayout.Behavior; other layout params throw ClassCastException, and a behavior
        // that is still null fails at setDragCallback.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(callback);
    }

}
