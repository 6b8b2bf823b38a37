/*
 * Binds each string of its list to the tv_sort text of one row in the given layout, touching no
 * other view in the row.
 */
package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.garbageclassification.R;

import java.util.List;

public class SortAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    /**
     * The data list may be null, as the annotation allows, and is handed on unchanged to
     * BaseQuickAdapter.
     */
    public SortAdapter4(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_sort, item);
    }
}
