/*
 * Keeps a static reference to the running application for getInstance and sets up the toast helper
 * at startup. getInstance returns null until onCreate has run.
 */
package com.example.zhou.garbageclassification.base;

import com.demo.junkcleaner.BaseApplication;
import com.hjq.toast.ToastUtils;

public class MyApplication extends BaseApplication {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
