/*
 * Builds one equal-width TextView per Tab and restyles all of them on each refresh, with the icon
 * above the label and the focus icon and focus colour for the focused index; a tap refocuses and
 * then calls the listener, while setNormalFocusIndex alone never calls it.
 */
package com.kongzue.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.tabbar.interfaces.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kongzue Tabbar library (support-library era), which no registry here serves:
 * a row of tabs, each its icon above its label; the selected tab shows its focus icon and a
 * coloured label; a tap selects the tab and tells the listener.
 */
public class TabBarView extends LinearLayout {

    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_FOCUS = 0xFF1E88E5;

    private List<Tab> tabs = new ArrayList<>();
    private int focusIndex;
    private OnTabChangeListener onTabChangeListener;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabBarView setTab(List<Tab> tabs) {
        this.tabs = tabs;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(tabs.get(i).name);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 8, 0, 8);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNormalFocusIndex(index);
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onTabChanged(v, index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        return this;
    }

    public TabBarView setNormalFocusIndex(int index) {
        focusIndex = index;
        refresh();
        return this;
    }

    public TabBarView setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
        return this;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            Tab tab = tabs.get(i);
            boolean focus = i == focusIndex;
            Drawable icon = focus && tab.focusIcon != null ? tab.focusIcon : tab.icon;
            TextView item = (TextView) getChildAt(i);
            item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            item.setTextColor(focus ? COLOR_FOCUS : COLOR_NORMAL);
            item.setSelected(focus);
        }
    }
}
