/*
 * Shows each string of its list as the tv_sort text of one row, using the layout id passed to the
 * constructor.
 */
package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.garbageclassification.R;

import java.util.List;

public class SortAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int type;

    /**
     * Stores the type value on the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public SortAdapter2(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {   
        // The string is written as is, with no formatting or joining.
        helper.setText(R.id.tv_sort, item);

    }
}
