/*
 * Fixes the order in which a fragment is built: inflate the layout from getLayoutResID without
 * attaching it, bind the ButterKnife fields, then call initView and initData, which do nothing by
 * default.
 */
package com.example.zhou.garbageclassification.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the subclass's layout, binds its views and then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        // Binding has to come before the two hooks, because they may touch the injected view
        // fields, and those are still null until this call.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public abstract int getLayoutResID();

    protected void initView() {
    }

    protected void initData() {
    }
}
