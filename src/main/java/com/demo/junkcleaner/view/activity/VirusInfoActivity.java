/*
 * Shows the per-engine entries of one scan result: it reads a serialized VirusResult and a title
 * from the starting intent, puts the title on a toolbar with an up arrow, and lists each entry of
 * the result's scans map through a VirusInfoAdapter. Tapping home removes the activity through the
 * base module's ActivityManager.
 */
package com.demo.junkcleaner.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.demo.junkcleaner.view.adapter.VirusInfoAdapter;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ActivityVirusInfoBinding;
import com.jingya.antivirus.Scan;
import com.jingya.antivirus.VirusResult;
import com.cyvirel.base_module.ActivityManager;
import com.cyvirel.base_module.base_class.BaseActivity;
import com.mdhlkj.antivirus.four.R;

import java.util.ArrayList;
import java.util.List;

public class VirusInfoActivity extends BaseActivity<ActivityVirusInfoBinding> {
    VirusInfoAdapter virusInfoAdapter;

    VirusResult virusResult;

    private ActionBar mActionBar;

    public VirusInfoActivity() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only home does anything.
        switch (item.getItemId()){
            case android.R.id.home:
                ActivityManager.removeActivity(this);
                break;
        }
        return true;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_info;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mViewBinding.setVariable(BR.virus_info_activity,this);
        // If the "result" extra is missing, the adapter is never given data, because the list is
        // filled only for a non-null result.
        virusResult = (VirusResult) getIntent().getSerializableExtra("result");
        String title=getIntent().getStringExtra("title");
        setSupportActionBar(mViewBinding.topBar);
        mActionBar=getSupportActionBar();
        if(mActionBar!=null){
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(title);
        }
        virusInfoAdapter=new VirusInfoAdapter(this);
        mViewBinding.virusList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mViewBinding.virusList.setAdapter(virusInfoAdapter);
        if (virusResult != null) {
            List<Scan> virusInfos = new ArrayList<>();
            // Each map key is written into its Scan through setKey because the adapter prints the
            // key beside the result; rows follow the map's key iteration order.
            for (String key : virusResult.getScans().keySet()) {
                Scan securityAntivir = virusResult.getScans().get(key);
                securityAntivir.setKey(key);
                virusInfos.add(securityAntivir);
            }
            virusInfoAdapter.updateAdapterData(virusInfos);
        }
    }

    @Override
    protected void setListener() {

    }

}
