/*
 * Inflates a data-binding layout as the fragment's view and keeps EventBus registration in step
 * with that view: it registers when the view is created and unregisters when the view is
 * destroyed.
 */
package com.cyvirel.base_module.base_class;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose view is a data-binding layout. onCreateView binds getLayoutId(), registers on the
 * default EventBus when enabledEventBus() says so, then calls initFragment and setListener.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B mViewBinding;

    protected abstract boolean enabledEventBus();

    protected abstract int getLayoutId();

    protected abstract void initFragment(Bundle savedInstanceState);

    protected abstract void setListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (enabledEventBus()) {
            // onDestroyView unregisters, so a fragment whose view is recreated, for example on
            // return from the back stack, registers again without being registered twice.
            EventBus.getDefault().register(this);
        }
        initFragment(savedInstanceState);
        setListener();
        // The returned view is the binding's root, so the binding and the fragment's view are the
        // same tree.
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
