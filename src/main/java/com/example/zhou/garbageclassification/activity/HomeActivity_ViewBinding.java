/*
 * Wires HomeActivity's frameLayout and tabBarView fields to the views with ids fl_content and
 * navigation, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view, and unbind may run only once.
 */
package com.example.zhou.garbageclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;
import com.kongzue.tabbar.TabBarView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.tabBarView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'tabBarView'", TabBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tabBarView = null;
  }
}
