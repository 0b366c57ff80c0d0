/*
 * Shows a fixed panel of eight entries whose taps, bound by id, each open an activity, except one
 * entry that posts an event instead. The lifecycle hooks are empty, so the screen loads no data.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyZYActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class HomeXMFragment1 extends BaseFragment {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_xiangmu1;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {


    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    /**
     * Asks to be registered on the event bus, even though onPubEvent ignores every event it
     * receives.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * All eight ids arrive here through the binder, and the switch tells them apart by view id.
     */
    @OnClick({R.id.tv_home_1, R.id.tv_home_2, R.id.tv_home_3, R.id.tv_home_4, R.id.tv_home_5, R.id.tv_home_6,R.id.tv_home_7,R.id.tv_home_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_1:
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            case R.id.tv_home_2:
                readyGo(MXTKActivity.class);
                break;
            case R.id.tv_home_3:
                readyGo(ZZTKActivity.class);
                break;
            case R.id.tv_home_4:
                readyGo(MyZYActivity.class);
                break;
            case R.id.tv_home_5:
                readyGo(MyKBActivity.class);
                break;
            case R.id.tv_home_6:
                readyGo(HistoryKBActivity.class);
                break;
            case R.id.tv_home_7:
                // Instead of starting an activity, this posts an EventCenter with code 103 and an
                // empty payload on the default EventBus, so whichever subscriber handles code 103
                // decides what happens.
                EventBus.getDefault().post(new EventCenter<>(103, ""));
                break;
            case R.id.tv_home_8:
                Bundle bun8 = new Bundle();
                // WeiNiTuijianActivity is opened with type "1" in its bundle; the other entries
                // start their activities without extras.
                bun8.putString("type", "1");
                readyGo(WeiNiTuijianActivity.class,bun8);
                break;
        }
    }
}
