/*
 * Two pager tabs hold an AppManageFragment each, indexed by the fragment's type constants.
 * AppInfoTask runs once at start and again on each package-removed broadcast. Only its final
 * AppInfoEvent, delivered on the main thread, hands the user and system lists to the two
 * fragments. The receiver is registered in initActivity and unregistered in onDestroy.
 */
package com.demo.junkcleaner.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.cyvirel.base_module.base_class.BaseActivity;
import com.demo.junkcleaner.event.AppInfoEvent;
import com.demo.junkcleaner.task.AppInfoTask;
import com.demo.junkcleaner.view.fragment.AppManageFragment;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ActivityAppManageBinding;
import com.mdhlkj.antivirus.four.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App manager: a user-apps tab and a system-apps tab, filled from AppInfoTask's final event. A
 * removed package sends the list through AppInfoTask again.
 */
public class AppManageActivity extends BaseActivity<ActivityAppManageBinding> {
    /**
     * Array index equals the type: TYPE_USER is 0 and TYPE_SYSTEM is 1, which onAppInfoEvent
     * relies on.
     */
    private final AppManageFragment[] mFragments = {
            AppManageFragment.newInstance(AppManageFragment.TYPE_USER),
            AppManageFragment.newInstance(AppManageFragment.TYPE_SYSTEM)};
    /**
     * Titles in the same order as mFragments.
     */
    private final int[] mTitles = {R.string.user_app, R.string.system_app};

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The new lists come back through onAppInfoEvent, not through this receiver.
            new AppInfoTask().execute();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manage;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Exposes this activity to the layout's data binding.
        mViewBinding.setVariable(BR.app_manage_activity, this);
        setSupportActionBar(mViewBinding.topBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mViewBinding.appManageVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            // A recreated activity gets the fragments the manager restored: those are the ones fed.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Replaces the array entry with the fragment the manager returns, so events reach
                // the fragments on screen.
                mFragments[position] = (AppManageFragment) super.instantiateItem(container, position);
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mTitles[position]);
            }
        });
        // Tab labels come from getPageTitle.
        mViewBinding.appManageTab.setupWithViewPager(mViewBinding.appManageVp);

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and the filter would not match them
        // without this scheme.
        filter.addDataScheme("package");
        registerReceiver(mReceiver, filter);
        // Initial load; the lists arrive later through onAppInfoEvent.
        new AppInfoTask().execute();
    }

    @Override
    protected void setListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(AppInfoEvent event) {
        // Progress events are ignored; only the finished scan updates the tabs.
        if (event.isFinish) {
            mFragments[AppManageFragment.TYPE_USER].setApps(event.getUserList());
            mFragments[AppManageFragment.TYPE_SYSTEM].setApps(event.getSystemList());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, not only home.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initActivity before the base teardown.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
