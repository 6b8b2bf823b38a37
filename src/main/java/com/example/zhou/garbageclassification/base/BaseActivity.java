/*
 * Base for the app's activities, adding helpers for the soft keyboard, toasts and fade-animated
 * navigation. onCreate fills the activity and context fields, so subclasses must call
 * super.onCreate before using them, as HomeActivity does first.
 */
package com.example.zhou.garbageclassification.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Unbinder;

import com.example.zhou.garbageclassification.R;
import com.hjq.toast.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    private Unbinder unbinder;
    protected MyApplication context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context holds the application singleton from MyApplication.getInstance, not the activity
        // itself.
        context = MyApplication.getInstance();
        activity = this;
    }

    public void hideSoftInputUtil() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's window token targets this activity's window. Any exception is
            // logged under the HideInput tag instead of being thrown.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e("HideInput", e.getMessage());
        }
    }

    static InputMethodManager inputManager;

    public static void showSoftInputUtil(EditText editText) {
        // The view is made focusable and given focus first, because the input method is shown for
        // the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The manager is kept in the static inputManager field, which each call replaces.
        inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Shows s through the ToastUtils library's show method.
     */
    public void ToastUtils(String s, int... longLength) {
        ToastUtils.show(s);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // overridePendingTransition must come right after startActivity for the fade to apply to
        // this transition.
        overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }


    public void startActivityWithoutAnimation(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
        // The same ordering rule applies after finish, here with the exit fade pair.
        overridePendingTransition(R.anim.exit_fade_out, R.anim.exit_fade_in);
    }

    @Override
    protected void onDestroy() {
        // Requests a garbage collection before the framework teardown in super.onDestroy.
        System.gc();
        super.onDestroy();
    }
}
