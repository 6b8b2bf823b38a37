/*
 * Shows a list of item names in a vertical RecyclerView, with a card image and four selectable
 * rows. initData fetches JSON with OkGo, parses it with fastjson into SortBean2 and, when the
 * state is "0", decodes the nested result string into resultBeanList. It then attaches a new
 * SortAdapter4 over the list at index 2 with the card_4 background. In click, only the sort_sjl
 * row rebuilds the adapter; the other three rows change only the card background.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter4;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SortFragment4 extends BaseFragment {
    @BindView(R.id.sort_sjl)
    LinearLayout ll_slj;
    @BindView(R.id.sort_khslj)
    LinearLayout ll_khslj;
    @BindView(R.id.sort_yhlj)
    LinearLayout ll_yhlj;
    @BindView(R.id.sort_glj)
    LinearLayout ll_glj;
    @BindView(R.id.rv_sort)
    RecyclerView rv_sort;
    @BindView(R.id.iv_sort_card)
    ImageView sort_card;
    private List<String> mData = new ArrayList<>();
    /**
     * Null until a response with state "0" arrives. Only the sort_sjl branch of click reads it,
     * and that branch needs at least three entries for get(2).
     */
    private List<SortBean2.ResultBean> resultBeanList;
    private SortAdapter4 adapter4;


    public static SortFragment4 newInstance() {
        return new SortFragment4();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager stacks the names top to bottom, one item per row.
        rv_sort.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://api.example/trash/sort")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String resultRegistered = response.body();
                        // 解析json数据
                        SortBean2 sortBean = JSONObject.parseObject(resultRegistered, SortBean2.class);
                        Log.e("SortFragment4",""+sortBean);
                        // On any other state resultBeanList stays null, so a later sort_sjl tap
                        // does nothing.
                        if(sortBean.getState().equals("0")){
                            String result = sortBean.getResult();
                            resultBeanList= JSONObject.parseArray(result, SortBean2.ResultBean.class);
                            Log.e("SortFragment4","");
                            // Same setup as the sort_sjl branch of click: the list at index 2 with
                            // card_4.
                            adapter4 = new SortAdapter4(getActivity(), R.layout.item_sort, resultBeanList.get(2).getList());
                            rv_sort.setAdapter(adapter4);
                            adapter4.notifyDataSetChanged();
                            sort_card.setVisibility(View.VISIBLE);
                            sort_card.setBackgroundResource(R.drawable.card_4);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This fragment shows no dialog, so a failure only reaches the base
                        // callback and rv_sort keeps no adapter.
                        super.onError(response);
                    }
                });

    }

    @OnClick({R.id.sort_sjl, R.id.sort_khslj, R.id.sort_yhlj, R.id.sort_glj})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.sort_sjl:
                // This guard covers only this branch; the other rows touch just sort_card, which
                // works even before data arrives.
                if (resultBeanList == null) break;
                adapter4 = new SortAdapter4(getActivity(), R.layout.item_sort, resultBeanList.get(2).getList());
                rv_sort.setAdapter(adapter4);
                adapter4.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_4);
                break;
            case R.id.sort_khslj:
                // For example, tapping sort_khslj shows card_2 while rv_sort keeps whatever
                // adapter it already had, or none before the first response.
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_2);
                break;
            case R.id.sort_yhlj:
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_1);
                break;
            case R.id.sort_glj:
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_3);
                break;
        }
    }



    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sort;
    }


}
