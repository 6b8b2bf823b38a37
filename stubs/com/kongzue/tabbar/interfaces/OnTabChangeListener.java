package com.kongzue.tabbar.interfaces;

import android.view.View;

/**
 * Stand-in for the Kongzue Tabbar library (support-library era), which no registry here serves:
 * called when a tab of a TabBarView is tapped.
 */
public interface OnTabChangeListener {
    void onTabChanged(View v, int index);
}
