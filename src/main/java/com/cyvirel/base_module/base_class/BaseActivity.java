/*
 * Ties a data-binding layout and EventBus registration to the activity lifecycle. Subclasses
 * supply the layout and the hooks through abstract methods, and onDestroy undoes any registration
 * that onCreate made.
 */
package com.cyvirel.base_module.base_class;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose content is a data-binding layout. onCreate binds getLayoutId(), registers on the
 * default EventBus when enableEventBus() says so, then calls initActivity and setListener.
 * mViewBinding stays set after onDestroy.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mViewBinding;

    protected abstract int getLayoutId();

    protected abstract boolean enableEventBus();

    protected abstract boolean enableTransparentStatus();

    protected abstract void initActivity(Bundle savedInstanceState);

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices skip this
        // step even when the subclass asks for it.
        if (enableTransparentStatus() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Assigned before initActivity and setListener run, so both hooks can already use the
        // binding's views.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (enableEventBus()) {
            // EventBus throws on register if the class has no @Subscribe methods, so only
            // subclasses that declare subscribers should return true.
            EventBus.getDefault().register(this);
        }
        initActivity(savedInstanceState);
        // Runs after initActivity, so listeners attach to views the subclass has already set up.
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check makes unregister run only for activities that registered in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
