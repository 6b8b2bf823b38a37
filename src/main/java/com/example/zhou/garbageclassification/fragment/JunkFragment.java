/*
 * Fragment for a home tab that offers memory cleanup and junk-file scanning, with both entries
 * routed to onClick. Memory cleanup reads the device's available and total memory through AppUtil
 * and passes both to MemoryCleanActivity.startCleanUp. Junk files opens JunkFilesActivity through
 * the host BaseActivity.
 */
package com.example.zhou.garbageclassification.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.junkcleaner.util.AppUtil;
import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.example.administrator.myapplication.cleaner.MemoryCleanActivity;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseActivity;

/**
 * First home tab: memory boost and junk files.
 */
public class JunkFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_junk, container, false);
        view.findViewById(R.id.tv_memory_clean).setOnClickListener(this);
        view.findViewById(R.id.tv_junk_files).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_memory_clean:
                // Both memory figures are read on each click, so the cleanup screen starts from
                // current values rather than values captured when the view was created.
                MemoryCleanActivity.startCleanUp(getActivity(), AppUtil.getAvailMemory(getActivity()),
                        AppUtil.getTotalMemory(getActivity()));
                break;
            case R.id.tv_junk_files:
                ((BaseActivity) getActivity()).startActivity(JunkFilesActivity.class);
                break;
        }
    }
}
