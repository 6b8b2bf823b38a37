/*
 * Builds the one result screen shown after a cleaning task. A factory packs a type code and
 * optional sizes into the arguments; initFragment reads the type, and init sends it to one of five
 * inflate methods. Each method appends a header row and one or more ad rows to the binding's
 * content container, then runs the same staggered slide-in layout animation. The memory-clean page
 * can add a row that creates a home-screen shortcut: a launcher broadcast below Android 8.0,
 * ShortcutManager from 8.0 on. A launcher query or a shared preference flag decides whether that
 * row appears.
 */
package com.example.administrator.myapplication.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.base_module.base_class.BaseFragment;
import com.cyvirel.base_module.base_utils.SharePreferenceUtils;
import com.cyvirel.base_module.base_utils.ToastUtils;
import com.demo.junkcleaner.AdsView;
import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.util.StorageUtil;
import com.demo.junkcleaner.view.activity.ShortCutCleanActivity;
import com.example.zhou.garbageclassification.databinding.FragmentResultBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultCoolerHeadItemBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultListItemBinding;
import com.ittianyu.mobileguard.R;

import java.util.Arrays;

/**
 * 展示结果的Fragment，所有的结果页面都用一个就可以，然后根据类型渲染不同页面
 */

public class ResultFragment extends BaseFragment<FragmentResultBinding> {

    /**
     * Argument key for the result type code. init maps 0, 2, 3, 4 and 5 to a page; any other value
     * leaves the content container empty.
     */
    public static final String BUNDLE_TYPE = "type";
    private int type;
    /**
     * Points at the ad container of the most recently inflated ad row, because showNativeAD
     * overwrites it for each ad row.
     */
    private LinearLayout container;
    /**
     * Read from the arguments only for type 0. For other types it keeps its default 0, so the
     * battery header, for example, shows the bare hint.
     */
    private long cacheSize;
    /**
     * Released memory amount for type 4, shown in the header only when newClean is true.
     */
    private long memReleaseSize;

    /**
     * 是否是后开启的新清理，用于内存开启时的提示
     */
    private boolean newClean;

    /**
     * Junk result factory: init reads the "cacheSize" value back only when type is 0, and a size
     * of 0 makes the header show the hint text alone.
     */
    public static ResultFragment newInstance(int type,long cacheSize) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        args.putLong("cacheSize", cacheSize);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always produces type 4. memSize and newClean are read back by init and choose between the
     * released-amount header and the plain completed header.
     */
    public static ResultFragment newMemInstance( long memSize,boolean newClean) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, 4);
        args.putLong("memSize", memSize);
        args.putBoolean("newClean",newClean);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries only the type, so any size read later falls back to Bundle's default of 0.
     */
    public static ResultFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean enabledEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mViewBinding.setVariable(2, this);
        // type must be set before init runs, because init's switch reads it. Disabling nested
        // scrolling stops the result NestedScrollView from passing scroll events to a
        // nested-scrolling parent.
        type = getArguments().getInt(BUNDLE_TYPE);
        NestedScrollView sv = (NestedScrollView) mViewBinding.getRoot().findViewById(R.id.sv_result);
        sv.setNestedScrollingEnabled(false);

        init();
    }

    @Override
    protected void setListener() {

    }


    /**
     * Turns a freshly inflated row into an ad slot: the row's title is hidden, its ad container is
     * shown and AdsView fills it. With no attached activity the container stays visible but is not
     * filled.
     */
    private void showNativeAD(View view) {
        TextView tv_title = (TextView) view.findViewById(R.id.app_name);
        container = (LinearLayout) view.findViewById(R.id.ll_ad);
        tv_title.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        Activity activity = getActivity();
        if (activity != null) {
            AdsView.refreshAd(activity, container, null);
        }
    }

    /**
     * 初始化界面数据
     */
    private void init() {
        // Sizes are read from the arguments only in the branches that display them. Case 3 is the
        // last branch, so it needs no break.
        switch (type) {
            case 2:
                //CPU降温
                inflaterCpuCoolerData();
                break;
            case 4:
                newClean = getArguments().getBoolean("newClean");
                memReleaseSize = getArguments().getLong("memSize");
                //内存清理
                inflateMemoryClean();
                break;
            case 0:
                //清理垃圾
                cacheSize = getArguments().getLong("cacheSize");
                inflaterJunkFileData();
                break;
            case 5:
                //电池
                inflaterBatteryData();
                break;
            case 3:
                //没有病毒的情况
                inflateNoVirus();
        }
    }

    /**
     * Battery result, built the same way as the junk result: row 0 is the header with the hint,
     * and row 1 is an ad.
     */
    private void inflaterBatteryData() {
        for (int i = 0; i < 2; i++) {
            View view = null;
            if (i == 0) {//头部提示
                view = getLayoutInflater().inflate(R.layout.view_result_head_item_,
                        mViewBinding.lltContentContainer, false);
                TextView tvTitle=(TextView)view.findViewById(R.id.app_name);
                if(cacheSize==0){
                    tvTitle.setText(R.string.result_hint);
                }else{
                    String title=getResources().getString(R.string.result_hint);
                    // A non-zero cacheSize gives "<hint> <converted size>", with the unit text
                    // produced by StorageUtil.convertStorage.
                    title=title+" "+ StorageUtil.convertStorage(cacheSize);
                    tvTitle.setText(title);
                }

            } else {//广告
                view = getLayoutInflater().inflate(R.layout.view_result_list_item_,
                        mViewBinding.lltContentContainer, false);
                //展示广告
                showNativeAD(view);
            }
            // Rows are appended in loop order, which is also the order in which the layout
            // animation reveals them.
            mViewBinding.lltContentContainer.addView(view);//添加进去
        }

        // The loaded animation's duration is forced to 1000 ms. A controller built from one
        // animation staggers its children by half a duration by default, so the header slides in
        // over 0–1000 ms and the ad row over 500–1500 ms.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(lac);
        // startLayoutAnimation schedules the controller for the container's next layout, so every
        // row added above is included.
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }


    /**
     * 显示清理垃圾的列表界面
     */
    private void inflaterJunkFileData() {
        // Junk-file result: row 0 shows the hint, followed by the converted cacheSize when it is
        // non-zero; row 1 is an ad.
        for (int i = 0; i < 2; i++) {
            View view = null;
            if (i == 0) {//头部提示
                view = getLayoutInflater().inflate(R.layout.view_result_head_item_,
                        mViewBinding.lltContentContainer, false);
                TextView tvTitle=(TextView)view.findViewById(R.id.app_name);
                if(cacheSize==0){
                    tvTitle.setText(R.string.result_hint);
                }else{
                    String title=getResources().getString(R.string.result_hint);
                    title=title+" "+ StorageUtil.convertStorage(cacheSize);
                    tvTitle.setText(title);
                }

            } else {//广告
                view = getLayoutInflater().inflate(R.layout.view_result_list_item_,
                        mViewBinding.lltContentContainer, false);
                //展示广告
                showNativeAD(view);
            }
            mViewBinding.lltContentContainer.addView(view);//添加进去
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(lac);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }

    /**
     * 显示CPU降温的列表界面
     */
    private void inflaterCpuCoolerData() {
        // CPU-cooler result: a cooler-style header with the fixed cooler hint, then one ad row.
        for (int i = 0; i < 2; i++) {
            View view = null;
            if (i == 0) {//头部提示
                view = getLayoutInflater().inflate(R.layout.view_result_cooler_head_item_,
                        mViewBinding.lltContentContainer, false);
                TextView tv_label = (TextView) view.findViewById(R.id.app_name);
                tv_label.setText(R.string.result_cpu_cooler_hint);
            } else {//广告
                view = getLayoutInflater().inflate(R.layout.view_result_list_item_,
                        mViewBinding.lltContentContainer, false);
                //展示广告
                showNativeAD(view);
            }
            mViewBinding.lltContentContainer.addView(view);//添加进去
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(lac);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }

    /**
     * 没有病毒
     */
    private void inflateNoVirus() {
        // No-virus result, inflated through data binding instead of findViewById. The header uses
        // the cooler layout with the no-virus text, followed by one ad row.
        for (int i = 0; i < 2; i++) {
            View view = null;
            if (i == 0) {//头部提示
                ViewResultCoolerHeadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item_, mViewBinding.lltContentContainer, false);
                binding.appName.setText(R.string.no_virus);
                view = binding.getRoot();
            } else {//广告
                ViewResultListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_list_item_, mViewBinding.lltContentContainer, false);
                view = binding.getRoot();
                //展示广告
                showNativeAD(view);
            }
            mViewBinding.lltContentContainer.addView(view);//添加进去
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(lac);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }


    /**
     * Memory result with three rows. Row i == 0 is the header, and i == 1 is either the shortcut
     * prompt or an ad. Row i == 2 always falls through to the ad branch, because both shortcut
     * branches require i == 1. For example, on Android 8.0 with "add_shortcut" already true, the
     * rows are header, ad, ad.
     */
    @SuppressLint("SetTextI18n")
    private void inflateMemoryClean() {
        for (int i = 0; i < 3; i++) {
            View view = null;
            if (i == 0) {//头部提示
                ViewResultCoolerHeadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item_, mViewBinding.lltContentContainer, false);
                // newClean true with a memReleaseSize gives "<release text> <converted size>";
                // newClean false shows the completed text and ignores the size.
                binding.appName.setText(newClean ? getResources().getString(R.string.release_result) + " " + StorageUtil.convertStorage(memReleaseSize) : getResources().getString(R.string.boost_completed));
                view = binding.getRoot();
            } else if (i == 1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !hasShortCut())) {//适配以前,判断是否已经创建过快捷方式
                ViewResultCoolerHeadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item_, mViewBinding.lltContentContainer, false);
                binding.appName.setText(R.string.short_cut);
                binding.appName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createShortcut();

                    }
                });
                view = binding.getRoot();
            } else if (i == 1 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !SharePreferenceUtils.getBoolean(getActivity(), "add_shortcut", false))) {//8.0判断
                ViewResultCoolerHeadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item_, mViewBinding.lltContentContainer, false);
                binding.appName.setText(R.string.short_cut);
                binding.appName.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onClick(View v) {
                        createShortcutForOreo();
                    }
                });
                view = binding.getRoot();
            } else {//广告
                ViewResultListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_list_item_, mViewBinding.lltContentContainer, false);
                view = binding.getRoot();
                //展示广告
                showNativeAD(view);
            }
            mViewBinding.lltContentContainer.addView(view);//添加进去
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(lac);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }


    /**
     * 8.0及以上创建快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createShortcutForOreo() {
        // Does nothing unless the system reports pin support. The shortcut is added as a dynamic
        // shortcut whose id is the app name string, so every call uses the same id.
        ShortcutManager shortcutManager = (ShortcutManager) getActivity().getSystemService(Context.SHORTCUT_SERVICE);

        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent shortcutInfoIntent = new Intent(getActivity(), ShortCutCleanActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo info = new ShortcutInfo.Builder(getActivity(), getString(R.string.app_name))
                    .setIcon(Icon.createWithResource(getActivity(), R.drawable.ic_desk_clean))
                    .setShortLabel(getResources().getString(R.string.short_cut_label))
                    .setIntent(shortcutInfoIntent)
                    .build();
            shortcutManager.addDynamicShortcuts(Arrays.asList(info));
            // The preference both picks the toast and hides the prompt row the next time
            // inflateMemoryClean runs. It is set only on the first add; later calls just show the
            // already-created message.
            if (!SharePreferenceUtils.getBoolean(getActivity(), "add_shortcut", false)) {
                ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_succeed_oreo));
                SharePreferenceUtils.saveBoolean(getActivity(), "add_shortcut", true);
            } else {
                ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_created_oreo));
            }

        }

    }

    /**
     * Pre-8.0 path: it re-checks the launcher, then sends the install-shortcut broadcast. The
     * broadcast carries a name, an icon resource and a launch intent that opens
     * ShortCutCleanActivity. Setting "duplicate" to false asks the launcher not to add a second
     * copy.
     */
    private void createShortcut() {
        if (!hasShortCut()) {
            Intent shortIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortIntent.putExtra("duplicate", false);
            shortIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            Parcelable icon = Intent.ShortcutIconResource.fromContext(BaseApplication.getContext(), R.drawable.ic_desk_clean);
            shortIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            Intent launchIntent = new Intent();
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setAction(Intent.ACTION_CREATE_SHORTCUT);
            launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
            launchIntent.setClass(getActivity(), ShortCutCleanActivity.class);
            shortIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
            getActivity().sendBroadcast(shortIntent);

            // The success toast is shown as soon as the broadcast is sent; whether the launcher
            // acts on it is not checked.
            ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_succeed));
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_created));
        }
    }


    /**
     * 判断是否有快捷方式
     *
     * @return 桌面上是否已存在快捷方式
     */
    public boolean hasShortCut() {
        // Queries the launcher's favorites provider for rows whose title equals the app name:
        // launcher2 below KitKat, launcher3 from KitKat on. One or more rows means the shortcut
        // exists. A null cursor, an empty result or any exception, such as a missing provider or
        // permission, gives false.
        try {
            boolean isInstallShortcut = false;
            ContentResolver cr = getActivity().getContentResolver();
            String AUTHORITY = "nothing";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                AUTHORITY = "com.android.launcher2.settings";
            } else {
                AUTHORITY = "com.android.launcher3.settings";
            }
            Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
            Cursor c = cr.query(CONTENT_URI, new String[]{
                            "title", "iconResource"}, "title=?",
                    new String[]{getResources().getString(R.string.app_name)}, null);
            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
            }
            // The cursor is closed before returning, whatever the count.
            if (c != null) {
                c.close();
            }
            return isInstallShortcut;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return false;
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad through AdsView's static call after the base class's teardown.
        AdsView.destroyNative();
    }


}
