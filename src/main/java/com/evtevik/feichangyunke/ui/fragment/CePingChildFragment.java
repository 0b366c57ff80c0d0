/*
 * Page fragment that shows only a fixed layout. Its lifecycle hooks are empty, and it asks the
 * base class to register it with the event bus but handles no event. CePingFragment fills its
 * pager with three copies of it.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

public class CePingChildFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ceping_child;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible(){

    }

    @Override
    protected void onUserInvisible() {

    }
}
