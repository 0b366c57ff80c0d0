/*
 * Shows the user's wrong-question books in a three-column grid and opens one subject's list when
 * an item is tapped. initViewsAndEvents sets up the grid and adapter, wires pull-to-refresh, shows
 * a loading dialog and calls getWrongTopic. That request's callbacks hide the dialog, stop the
 * refresh spinner, and replace the adapter's data when the body reports success. A tapped item
 * passes its subject name followed by "错题" as the title, and its subject id, to WrongListActivity.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.WrongBenAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.List;

public class WrongTopicActivity extends BaseActivity {
    private WrongBenAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrongtopic;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        this.topbarTitle.setText("我的错题本");
        this.topbar_right_iv1.setImageResource(R.mipmap.ic_wrong_add);
        // The add icon gets an image but is then set to GONE, and a GONE view receives no taps
        // while it stays hidden.
        this.topbar_right_iv1.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives mScreenWidth from the base activity in addition to the context.
        this.adapter = new WrongBenAdapter(this, this.mScreenWidth);
        this.adapter.setOnItemClickListener(new WrongBenAdapter.OnClick() {
            @Override
            public void onClick(int i) {
                // i indexes the adapter's current list, and the entry is cast to WrongTopic, the
                // type passed to refresh.
                WrongTopic wrongTopic = (WrongTopic) WrongTopicActivity.this.adapter.getList().get(i);
                Bundle bundle = new Bundle();

                // For a subject named "数学", the title becomes "数学错题". Both keys match the ones
                // WrongListActivity's bundle is built with here.
                bundle.putString("title",wrongTopic.getSubjectName()+"错题");
                bundle.putString("subjectId",wrongTopic.getSubjectId());
                WrongTopicActivity.this.readyGo(WrongListActivity.class,bundle);
            }
        });
        this.recyclerView.setAdapter(this.adapter);

        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the same request. Its spinner is stopped in onSuccess or onError.
                WrongTopicActivity.this.getWrongTopic();
            }
        });

        // Only the first load shows the dialog. Later loads from pull-to-refresh rely on the swipe
        // spinner instead.
        showLoadingDialog("");
        getWrongTopic();
    }

    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        // Sends a GET with empty params under the tag "wrong". The results arrive in the two
        // callbacks below.
        OkGoUtils.get("wrong", ApiConstants.URL_WRONG_TOPIC, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The loading dialog and spinner are cleared before the success check. A body that
                // reports failure therefore still ends the loading state, and the adapter keeps
                // its previous data.
                WrongTopicActivity.this.hideLoadingDialog();
                WrongTopicActivity.this.swipeRefresh.setRefreshing(false);
                if (JSonUtil.getIsSuccess(WrongTopicActivity.this.mContext, body)) {
                    List<WrongTopic> wrongTopic = JSonUtil.getWrongTopic(body);
                    WrongTopicActivity.this.adapter.refresh(wrongTopic);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The error path clears the same loading state as onSuccess but leaves the
                // adapter's data unchanged.
                super.onError(response);
                WrongTopicActivity.this.hideLoadingDialog();
                WrongTopicActivity.this.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            // Portrait is requested before super.onCreate, and any exception from that request is
            // swallowed so creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        super.onCreate(bundle);
    }

    @OnClick({R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        // Only the add icon is routed here, and it opens AddWrongQuesActivity without any extras.
        if (view.getId() == R.id.topbar_right_iv1) {
            readyGo(AddWrongQuesActivity.class);
        }
    }
}
