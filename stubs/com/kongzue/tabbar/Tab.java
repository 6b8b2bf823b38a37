package com.kongzue.tabbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the Kongzue Tabbar library (support-library era), which no registry here serves:
 * one tab of a TabBarView, a label with an icon and an icon for the selected state.
 */
public class Tab {

    String name;
    Drawable icon;
    Drawable focusIcon;

    public Tab(Context context, String name, int resId) {
        this.name = name;
        this.icon = ContextCompat.getDrawable(context, resId);
    }

    public Tab setFocusIcon(Context context, int resId) {
        this.focusIcon = ContextCompat.getDrawable(context, resId);
        return this;
    }
}
