/*
 * Drives the junk screen through the bound CleanerService. Binding in initActivity leads to
 * onServiceConnected, which starts the scan; onScanCompleted adds a row per app with a nonzero
 * cache and sums those sizes. The clean button calls cleanCache, and onCleanCompleted hides the
 * list and adds the ResultFragment. The service is unbound in onDestroy.
 */
package com.demo.junkcleaner.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.cyvirel.base_module.base_class.BaseActivity;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.util.StorageUtil;
import com.example.administrator.myapplication.cleaner.ResultFragment;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ActivityJunkFilesBinding;
import com.example.zhou.garbageclassification.databinding.ViewJunkTypeItemBinding;
import com.mdhlkj.antivirus.four.R;

import java.util.List;

/**
 * Junk files: binds CleanerService, scans the app caches, lists each app that has one and, after a
 * clean, shows the result page with the listed total.
 */
public class JunkFilesActivity extends BaseActivity<ActivityJunkFilesBinding>
        implements ServiceConnection, CleanerService.OnActionListener, CleanerService.OnCleanListener {
    /**
     * Set in onServiceConnected and cleared on disconnect.
     */
    private CleanerService mCleanerService;
    /**
     * Sum of the cache sizes listed after the scan, in bytes.
     */
    private long mCacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_files;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Exposes this activity to the layout's data binding.
        mViewBinding.setVariable(BR.junkFilesActivity, this);
        setSupportActionBar(mViewBinding.topBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // BIND_AUTO_CREATE creates the service if needed; scanning starts only once the connection
        // arrives.
        bindService(new Intent(this, CleanerService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void setListener() {
        mViewBinding.btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so a second tap cannot start another clean.
                mViewBinding.btnClean.setEnabled(false);
                // This activity receives the progress through OnCleanListener.
                mCleanerService.cleanCache(JunkFilesActivity.this);
            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is CleanerService's own, which hands back the service object.
        mCleanerService = ((CleanerService.CleanerServiceBinder) service).getService();
        // This activity receives the progress through OnActionListener.
        mCleanerService.scanCache(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mCleanerService = null;
    }

    @Override
    public void onScanStarted(Context context) {

    }

    @Override
    public void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo) {

    }

    @Override
    public void onScanCompleted(Context context, List<AppInfo> apps) {
        for (AppInfo app : apps) {
            // Apps with no cache get no row and add nothing to the total.
            if (app.getCacheSize() > 0) {
                // attachToRoot true adds the row to the container directly.
                ViewJunkTypeItemBinding item = ViewJunkTypeItemBinding.inflate(getLayoutInflater(),
                        mViewBinding.lltJunkContainer, true);
                item.appIcon.setImageDrawable(app.getAppIcon());
                item.appName.setText(app.getAppName());
                item.appSize.setText(StorageUtil.convertStorage(app.getCacheSize()));
                // For example, apps with 2 MB and 3 MB of cache give 5 MB here.
                mCacheSize += app.getCacheSize();
            }
        }
        // The clean is offered once the scan result is shown.
        mViewBinding.btnClean.setEnabled(true);
    }

    @Override
    public void onCleanStarted(Context context) {

    }

    @Override
    public void onCleanCompleted(Context context, long cacheSize) {
        mViewBinding.svJunk.setVisibility(View.GONE);
        mViewBinding.btnClean.setVisibility(View.GONE);
        // The container replaces the list as the host of the result page.
        mViewBinding.junkContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.junk_container, ResultFragment.newInstance(0, mCacheSize)).commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the connection made in initActivity.
        unbindService(this);
        super.onDestroy();
    }
}
