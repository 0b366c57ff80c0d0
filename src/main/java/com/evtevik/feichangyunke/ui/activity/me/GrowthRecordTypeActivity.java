/*
 * Shows the record types from a string-array resource as a single-choice list and returns the
 * chosen one to the caller. Each item gets a code from its position. Item clicks keep exactly one
 * item checked and remember it. Confirm refuses to finish until something is chosen, then hands
 * the choice back under GROWTH_RECORD_TYPE with RESULT_OK.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordTypeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrowthRecordTypeActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extra key under which the caller reads the chosen GrowthRecordType from the result intent.
     */
    public static final String GROWTH_RECORD_TYPE = "growth_record_type";

    private GrowthRecordTypeAdapter adapter;
    /**
     * Stays null until an item is clicked; confirm checks it before returning.
     */
    private GrowthRecordType type;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("选择记录类型");

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("确定");

        adapter=new GrowthRecordTypeAdapter(this);

        List<String> arrayList = Arrays.asList(getResources().getStringArray(R.array.growth_record_type));
        List<GrowthRecordType> typeList=new ArrayList<>();
        // Codes are 1-based and follow the array order: the first string gets 1 and the third gets
        // 3.
        for (int i=0;i<arrayList.size();i++){
            String s = arrayList.get(i);
            typeList.add(new GrowthRecordType(s,i+1,false));
        }

        adapter.addAll(typeList);

        recyclerView .setAdapter(adapter);

        adapter.setOnItemChildClickListener((view,position)->{

            // Clearing every item first keeps a single check. The loop variable shadows the field
            // only inside the loop, so the assignment below sets the field.
            for (GrowthRecordType type:adapter.getList()){
                type.setCheck(false);
            }
            GrowthRecordType bean = adapter.getBean(position);
            bean.setCheck(true);
            type=bean;
            // A full refresh redraws both the previously checked row and the new one.
            adapter.notifyDataSetChanged();
        });



    }

    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.topbar_right_text:
                if (type==null){
                    showToast("请选择记录类型");
                    return;
                }

                // Reuses the starting intent, so the result also carries any extras the caller
                // sent in.
                Intent intent = getIntent();
                intent.putExtra(GROWTH_RECORD_TYPE,type);
                setResult(RESULT_OK,intent);
                finish();
                break;

        }
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
