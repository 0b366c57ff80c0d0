/*
 * Shows a fixed panel whose only active entry opens WrongTopicActivity; no data is loaded, and the
 * lifecycle hooks are empty.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

public class HomeXMFragment2 extends BaseFragment {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_xiangmu2;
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
     * Only tv_home_4 is handled in the switch, so taps on the other four ids match no case and
     * do nothing.
     */
    @OnClick({R.id.tv_home_4, R.id.tv_home_5, R.id.tv_home_6, R.id.tv_home_7, R.id.tv_home_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_4:
                // Starts WrongTopicActivity with no bundle of extras.
                readyGo(WrongTopicActivity.class);
                break;
        }
    }
}
