/*
 * Shows one of four lists of item names in a vertical RecyclerView, picked by tapping one of four
 * rows. initData fetches JSON with OkGo and parses it with fastjson into SortBean2. When its state
 * is "0", it decodes the nested result string into resultBeanList and shows the list at index 2.
 * click then swaps in another index, highlights the tapped row's button and sets a matching card
 * background.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter3;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean2;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SortFragment3 extends BaseFragment {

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
    @BindView(R.id.slj_btn)
    ImageView btnSlj;
    @BindView(R.id.yhlj_btn)
    ImageView btnYh;
    @BindView(R.id.khslj_btn)
    ImageView btnKhs;
    @BindView(R.id.glj_btn)
    ImageView btnGlj;

    private List<String> mData = new ArrayList<>();
    /**
     * Null until a response with state "0" arrives. click reads indexes 0 to 3, so the parsed
     * array needs at least four entries or get throws IndexOutOfBoundsException.
     */
    private List<SortBean2.ResultBean> resultBeanList;
    private SortAdapter3 adapter3;


    public static SortFragment3 newInstance() {
        return new SortFragment3();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView lays out no items without a layout manager, so this must be in place
        // before any adapter shows data.
        rv_sort.setLayoutManager(manager);
        // The tip dialog is dismissed when initData's request ends, whatever its outcome.
        TipDialog.show((AppCompatActivity) getActivity() ,"请稍后..." ,TipDialog.TYPE.SUCCESS);
    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://api.example/trash/sort")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissing before parsing means the dialog goes away even if the body
                        // then fails to parse.
                        TipDialog.dismiss();
                        String resultRegistered = response.body();
                        // 解析json数据
                        SortBean2 sortBean = JSONObject.parseObject(resultRegistered, SortBean2.class);
                        // On any other state resultBeanList stays null, so click keeps ignoring
                        // taps and no adapter is attached.
                        if(sortBean.getState().equals("0")){
                            String result = sortBean.getResult();
                            // result is itself a JSON array string nested in the response, which
                            // is why it needs a second parse into ResultBean objects.
                            resultBeanList= JSONObject.parseArray(result, SortBean2.ResultBean.class);
                            // Index 2 is the default list, the same one the sort_sjl row selects,
                            // and it is paired with card_4c and the selected slj icon.
                            List<String> list1=resultBeanList.get(2).getList();
                            setAdapterData3(list1);
                            adapter3.notifyDataSetChanged();
                            sort_card.setVisibility(View.VISIBLE);
                            sort_card.setBackgroundResource(R.drawable.card_4c);
                            btnSlj.setBackgroundResource(R.drawable.slj_xz);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TipDialog.dismiss();
                    }
                });
    }

    private void setAdapterData3(List<String> list) {
        // A fresh adapter is built and attached for each list instead of updating the old one's
        // data, so the RecyclerView binds the new list from scratch.
        adapter3 = new SortAdapter3(getActivity(), R.layout.item_sort, list);
        rv_sort.setAdapter(adapter3);
    }

    @OnClick({R.id.sort_sjl, R.id.sort_khslj, R.id.sort_yhlj, R.id.sort_glj})
    public void click(View view) {
        // Before the first successful response there is nothing to show, so taps do nothing, not
        // even resetting the icons.
        if (resultBeanList == null) return;
        // Resetting all four icons first means that after the switch only the tapped row's icon
        // shows its selected drawable.
        setDefautImg();
        // Row to index mapping: sort_sjl 2, sort_khslj 1, sort_yhlj 0, sort_glj 3. For example,
        // tapping sort_glj shows resultBeanList.get(3) with card_3c and the glj_xz icon.
        switch (view.getId()) {
            case R.id.sort_sjl:
                setAdapterData3(resultBeanList.get(2).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_4c);
                btnSlj.setBackgroundResource(R.drawable.slj_xz);
                break;
            case R.id.sort_khslj:
                setAdapterData3(resultBeanList.get(1).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_2c);
                btnKhs.setBackgroundResource(R.drawable.khslj_xz);
                break;
            case R.id.sort_yhlj:
                setAdapterData3(resultBeanList.get(0).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_1c);
                btnYh.setBackgroundResource(R.drawable.yhlj_xz);
                break;
            case R.id.sort_glj:
                setAdapterData3(resultBeanList.get(3).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_3c);
                btnGlj.setBackgroundResource(R.drawable.glj_xz);
                break;
        }
    }

    /**
     * Applies each button's unselected drawable; it runs on every handled tap, before the chosen
     * button gets its selected one.
     */
    private void setDefautImg() {
        btnGlj.setBackgroundResource(R.drawable.glj);
        btnYh.setBackgroundResource(R.drawable.lyhlj);
        btnKhs.setBackgroundResource(R.drawable.lkhslj);
        btnSlj.setBackgroundResource(R.drawable.lslj);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sort;
    }




}
