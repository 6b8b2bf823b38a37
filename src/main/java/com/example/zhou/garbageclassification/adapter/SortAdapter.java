/*
 * Renders SortBean.ResultBean items into list rows by joining each item's string list into the
 * tv_sort text, one entry per line. Whether convert writes anything depends on the mode set
 * through setIsCla.
 */
package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.bean.SortBean;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortBean.ResultBean, BaseViewHolder> {

    private Context context;
    /**
     * Mode read in convert. It starts at -1, which renders the same way as mode 2.
     */
    private int isCla = -1;

    public SortAdapter(Context context, int layoutResId, @Nullable List<SortBean.ResultBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setIsCla(int isCla) {
        this.isCla = isCla;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean.ResultBean item) {
        // Only modes -1 and 2 write text. Any other value leaves tv_sort as the layout or an
        // earlier binding of the recycled row left it.
        switch (isCla) {
            case -1:
            case 2:
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < item.getList().size(); i++) {
                    // There is no line break before the first entry, so a list of a, b and c
                    // becomes those three on separate lines, and an empty list gives empty text.
                    text.append(i == 0 ? "" : "\n").append(item.getList().get(i));
                }
                helper.setText(R.id.tv_sort, text);
                break;
        }
    }
}
