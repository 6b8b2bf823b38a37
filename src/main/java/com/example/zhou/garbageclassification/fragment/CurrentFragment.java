/*
 * Fragment for a home tab with a single CPU cooler entry: onCreateView inflates fragment_current
 * and makes this fragment the entry's listener, and onClick opens CpuCoolerActivity through the
 * host BaseActivity.
 */
package com.example.zhou.garbageclassification.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.myapplication.cpucooler.CpuCoolerActivity;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseActivity;

/**
 * Third home tab: CPU cooler.
 */
public class CurrentFragment extends Fragment implements View.OnClickListener {

    /**
     * Takes no arguments, because the view depends on no state.
     */
    public static CurrentFragment newInstance() {
        return new CurrentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current, container, false);
        view.findViewById(R.id.tv_cpu_cooler).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cpu_cooler:
                ((BaseActivity) getActivity()).startActivity(CpuCoolerActivity.class);
                break;
        }
    }
}
