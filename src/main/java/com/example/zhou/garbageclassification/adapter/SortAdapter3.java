/*
 * Shows each string in a card row, alternating the card background by row position between the
 * light card color and the theme color, with the string in tv_sort.
 */
package com.example.zhou.garbageclassification.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.garbageclassification.R;

import java.util.List;

public class SortAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SortAdapter3(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions 1, 3, 5 and so on set R.color.themes; even positions set the plain card color.
        if (helper.getPosition() % 2 == 0) {
            // Both branches set a color, so a recycled card never keeps the color of the row it
            // showed before.
            CardView cv_sort = helper.getView(R.id.cv_sort);
            // Colors are read through mContext, the context held by BaseQuickAdapter, rather than
            // the context field.
            cv_sort.setCardBackgroundColor(mContext.getResources().getColor(R.color.cardview_light_background));
        } else {
            CardView cv_sort = helper.getView(R.id.cv_sort);
            cv_sort.setCardBackgroundColor(mContext.getResources().getColor(R.color.themes));
        }
        helper.setText(R.id.tv_sort, item);
    }
}
