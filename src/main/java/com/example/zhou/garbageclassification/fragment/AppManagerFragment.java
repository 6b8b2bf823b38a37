/*
 * Fragment for a home tab whose layout offers two entries, virus scan and app management.
 * onCreateView inflates fragment_app_manager and makes this fragment the click listener of both
 * entries. onClick maps the clicked id to the activity to open and launches it through the host
 * BaseActivity's startActivity(Class) helper.
 */
package com.example.zhou.garbageclassification.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.junkcleaner.view.activity.AntivirusActivity;
import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseActivity;

/**
 * Second home tab: virus scan and app manager.
 */
public class AppManagerFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_manager, container, false);
        view.findViewById(R.id.tv_virus_scan).setOnClickListener(this);
        view.findViewById(R.id.tv_app_manage).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_virus_scan:
                ((BaseActivity) getActivity()).startActivity(AntivirusActivity.class);
                break;
            case R.id.tv_app_manage:
                ((BaseActivity) getActivity()).startActivity(AppManageActivity.class);
                break;
        }
    }
}
