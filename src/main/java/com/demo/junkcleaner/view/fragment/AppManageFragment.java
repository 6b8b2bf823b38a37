package com.demo.junkcleaner.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.cyvirel.base_module.base_class.BaseFragment;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.view.adapter.AppManageAdapter;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.FragmentAppListBinding;
import com.mdhlkj.antivirus.four.R;

import java.util.List;

/**
 * One tab of the app manager: the user apps or the system apps, by the "type" argument. Its
 * activity hands it the list.
 */
public class AppManageFragment extends BaseFragment<FragmentAppListBinding> {
    public static final int TYPE_USER = 0;
    public static final int TYPE_SYSTEM = 1;
    private static final String BUNDLE_TYPE = "type";

    private AppManageAdapter mAdapter;
    private List<AppInfo> mApps;

    public static AppManageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        AppManageFragment fragment = new AppManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean enabledEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mViewBinding.setVariable(BR.app_manage_fragment, this);
        // The adapter needs the AppManageActivity as its context.
        mAdapter = new AppManageAdapter(getActivity());
        mAdapter.setType(getArguments().getInt(BUNDLE_TYPE));
        mViewBinding.appList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.appList.setAdapter(mAdapter);
        if (mApps != null) {
            mAdapter.updateAdapterData(mApps);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Keeps the list for a view made later, and shows it at once if the view exists.
     */
    public void setApps(List<AppInfo> apps) {
        mApps = apps;
        if (mAdapter != null) {
            mAdapter.updateAdapterData(apps);
        }
    }
}
