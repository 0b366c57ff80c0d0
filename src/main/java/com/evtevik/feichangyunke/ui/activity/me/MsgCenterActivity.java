/*
 * Message center screen: it loads message entries from the server into an LRecyclerView and opens
 * MsgListActivity with the msgType of the tapped entry. getMsg runs once during setup, on each
 * pull-to-refresh, and when the empty view is tapped. Every reply ends the refresh state, and a
 * 200 code also toggles the empty view and replaces the list. The screen asks for portrait
 * orientation before the base onCreate runs.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.HomeMsgAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

/*
* 消息中心
* */
public class MsgCenterActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    HomeMsgAdapter homeMsgAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("消息中心");

        // mScreenWidth comes from the base activity and lets the adapter size its rows to the
        // screen.
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // The entry at the tapped position is read back from the adapter's current list,
                // so it matches the data of the last successful refresh.
                String msgType = ((MsgHomeEntry) homeMsgAdapter.getList().get(pos)).msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class,bundle);
            }
        });

        // LRecyclerView takes its adapter wrapped in an LRecyclerViewAdapter, which supplies the
        // pull-to-refresh header around HomeMsgAdapter's rows.
        rv.setAdapter(new LRecyclerViewAdapter(homeMsgAdapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMsg();
            }
        });
        // Everything arrives in one request, so only refreshing is offered, with no paging.
        rv.setLoadMoreEnabled(false);

        getMsg();

        // Tapping the empty view retries with the loading dialog shown, and both getMsg callbacks
        // hide it again.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                getMsg();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the orientation request is swallowed so that creating the activity
        // still proceeds.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends a GET with no parameters; the first load during setup runs without the loading dialog,
     * which only the empty-view retry shows.
     */
    void getMsg() {
        HttpParams httpParams = new HttpParams();

        OkGoUtils.get("getMsg", ApiConstants.URL_LISTMESSAGECOUNT, httpParams, null,
                new StringCallback
                        () {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        MsgHomeEntry mMsgHomeEntry = JSonUtil.pramMsgHome(response.body());

                        // Ends the refresh state before the code is checked, so a failed reply
                        // still stops the spinner.
                        rv.refreshComplete(10);
                        // Only code 200 is handled; any other code leaves the list and empty view
                        // as they were, with no message to the user.
                        switch (mMsgHomeEntry.commEntry.code) {
                            case 200:
                                if (mMsgHomeEntry.list.size() > 0) {
                                    llEmpty.setVisibility(View.GONE);
                                } else {
                                    llEmpty.setVisibility(View.VISIBLE);

                                }
                                homeMsgAdapter.refresh(mMsgHomeEntry.list);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors hide the dialog and stop the refresh, but keep the
                        // previous list and empty-view state.
                        hideLoadingDialog();
                        rv.refreshComplete(10);
                    }
                });

    }
}
