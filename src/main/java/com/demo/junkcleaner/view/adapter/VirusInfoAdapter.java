/*
 * Binds one Scan per row of the per-engine result list. Each row exposes the Scan as the binding
 * variable sacn, sets the title color to the colorRed resource for a detection and to colorWhite
 * otherwise, and fills the title from a string resource using the scan's key and result.
 */
package com.demo.junkcleaner.view.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.RecycleItemVirusInfoBinding;
import com.jingya.antivirus.Scan;
import com.cyvirel.base_module.base_adapter.BaseRvHeaderFooterAdapter;
import com.mdhlkj.antivirus.four.R;

public class VirusInfoAdapter extends BaseRvHeaderFooterAdapter<Scan> {

    public VirusInfoAdapter(Context context){
        super(context);
    }

    public VirusInfoAdapter(Context context, boolean isHeaderFooterEnable) {
        super(context, isHeaderFooterEnable);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycle_item_virus_info;
    }

    @Override
    protected void setVariable(ViewDataBinding binding, Scan securityAntivir) {
        binding.setVariable(BR.sacn,securityAntivir);
        // Both branches set a color on every bind, so a recycled row never keeps a previous row's
        // detection color.
        if (securityAntivir.isDetected()){
            ((RecycleItemVirusInfoBinding)binding).tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            ((RecycleItemVirusInfoBinding)binding).tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        // The format receives the key first and the result second, for example the map key
        // VirusInfoActivity stored through setKey, followed by that engine's result text.
        String format = String.format(mContext.getResources().getString(R.string.virus_info_hint), securityAntivir.getKey(), securityAntivir.getResult());
        ((RecycleItemVirusInfoBinding)binding).tvTitle.setText(format);
    }
}
