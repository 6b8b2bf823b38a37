/*
 * Hosts the main screen, where a three-tab bar swaps one of three fragments into the fl_content
 * container and a banner and an interstitial ad are shown on creation. onCreate sets the layout,
 * registers a receiver for package-removal broadcasts, binds views with ButterKnife and builds the
 * tabs. onDestroy unregisters that receiver and destroys the banner. Each tab change goes through
 * changeFragment, which maps the tab index to one of the fragment fields and replaces the
 * container's content. When an app is uninstalled, the receiver passes its package name to
 * AppInfoManager's deletePkgByName.
 */
package com.example.zhou.garbageclassification.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.demo.junkcleaner.AdsView;
import com.demo.junkcleaner.OkDialogUtil;
import com.demo.junkcleaner.db.AppInfoManager;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseActivity;
import com.example.zhou.garbageclassification.fragment.AppManagerFragment;
import com.example.zhou.garbageclassification.fragment.CurrentFragment;
import com.example.zhou.garbageclassification.fragment.JunkFragment;
import com.example.zhou.garbageclassification.util.StatusBarUtils;
import com.kongzue.tabbar.Tab;
import com.kongzue.tabbar.TabBarView;
import com.kongzue.tabbar.interfaces.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    /**
     * Tab indices as reported by TabBarView, in the order the tabs are added in initView.
     */
    private static final int TAB_SEARCH = 0;
    private static final int TAB_SORT = 1;
    private static final int TAB_CURRENT = 2;
    /**
     * Each fragment instance is created once with the activity and reused on every tab switch.
     */
    private JunkFragment junkFragment = new JunkFragment();
    private CurrentFragment currentFragment = CurrentFragment.newInstance();
    private AppManagerFragment appManagerFragment = new AppManagerFragment();
    private UninstalledReceiver mReceiver;
    private IntentFilter mFilter;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.navigation)
    TabBarView tabBarView;
    LinearLayout ll_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // The receiver is registered here and unregistered in onDestroy, so it lives as long as
        // the activity. The package data scheme is needed because removal broadcasts carry a
        // package: URI.
        mReceiver = new UninstalledReceiver();
        mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mFilter.addDataScheme("package");
        registerReceiver(mReceiver, mFilter);

        // Binding must follow setContentView so the fields can find their views. It must also come
        // before initView, which uses tabBarView.
        ButterKnife.bind(this);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        initView();
        // ll_ad has no @BindView, so it is looked up by hand before the banner is placed in it.
        ll_ad = (LinearLayout) findViewById(R.id.ll_ad);
        AdsView.showBanner2(ll_ad, this);
        AdsView.showInterstitial2(this);
        
    }

    private void initView() {
        List<Tab> barBeans = new ArrayList<>();
        barBeans.add(new Tab(this, "内存清理", R.mipmap.search).setFocusIcon(this, R.mipmap.searchf));
        barBeans.add(new Tab(this, "手机杀毒", R.mipmap.sort).setFocusIcon(this, R.mipmap.sortf));
        barBeans.add(new Tab(this, "通用功能", R.mipmap.curr).setFocusIcon(this, R.mipmap.currf));

        // Focus index 0 matches the changeFragment(TAB_SEARCH) call below, so the highlighted tab
        // and the shown fragment agree at start.
        tabBarView.setTab(barBeans).setNormalFocusIndex(0);
        tabBarView.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(View v, int index) {
                changeFragment(index);
            }
        });
        changeFragment(TAB_SEARCH);
    }

    private void changeFragment(int index) {
        // Indices other than 0, 1 and 2 match no case and leave the current fragment in place.
        switch (index) {
            case TAB_SEARCH:
                showFragment(junkFragment);
                break;
            case TAB_SORT:
                showFragment(appManagerFragment);
                break;
            case TAB_CURRENT:
                showFragment(currentFragment);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment fl_content holds before adding this one, and commit is
        // applied asynchronously.
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    class UninstalledReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_REPLACING is true when the removal is part of an update, so only real
            // uninstalls reach the delete.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)
                    && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                // data string has the form "package:<name>"
                String dataString = intent.getDataString();
                // For example, package:com.foo.bar splits into package and com.foo.bar, and index
                // 1 gives com.foo.bar.
                String packageName = dataString.split(":")[1].trim();
                AppInfoManager.getInstance().deletePkgByName(packageName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        AdsView.destroyBanner2();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog and skips super.onKeyDown, so the default back handling there
        // does not run. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OkDialogUtil.showExitDialog(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
