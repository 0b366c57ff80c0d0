/*
 * Shows one category of messages as a paged, pull-to-refresh list and lets the user open or delete
 * entries. The category code arrives as the "msgType" extra in getBundleExtras. initViewsAndEvents
 * then uses it to pick the title, decide what a tap does, and request the first page. getMsg
 * fetches ten messages per page and either replaces or appends the adapter's list depending on the
 * page number. delMsg deletes one message on the server and removes its row only after a 200
 * reply, and the page field is shared by refresh, load-more and the empty-view retry.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.MsgListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;

//消息中心--消息列表
public class MsgListActivity extends BaseActivity {
    /**
     * Category code from the launching intent. The values "1" to "5" select a title and a tap
     * action, and the code is also sent with every list request.
     */
    String msgType;

    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    MsgListAdapter adapter;
    /**
     * Number of the last requested list page. Refresh and retry reset it to 1, and load-more
     * increments it before the request.
     */
    int page = 1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read before initViewsAndEvents, which switches on this value.
        msgType = extras.getString("msgType");
    }

    @Override
    protected void initViewsAndEvents() {
        // A code outside "1" to "5" leaves the title as the layout sets it.
        switch (msgType) {
            case "1":
                topbarTitle.setText("错题消息");
                break;
            case "2":
                topbarTitle.setText("作业消息");
                break;
            case "3":
                topbarTitle.setText("课程消息");
                break;
            case "4":
                topbarTitle.setText("其它消息");
                break;
            case "5":
                topbarTitle.setText("审核消息");
                break;
        }

        adapter = new MsgListAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new MsgListAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // The message id is read from the adapter's current list at the tapped position,
                // and rows without an id ignore the tap.
                final String id = adapter.getList().get(pos).msgId;
                if (TextUtils.isEmpty(id))
                    return;
                Bundle bundle;
                switch (msgType) {
                    case "1":
                        //错题消息--错题详情
                        readyGo(WrongTopicActivity.class);
                        break;
                    case "2":
                        //作业消息--作业详情
                        BaseAppManager.getInstance().clearToTop();
                        EventBus.getDefault().post(new EventCenter<String>(104, ""));
                        break;
                    case "3":
                        //课程消息--科目详情
                        BaseAppManager.getInstance().clearToTop();
                        EventBus.getDefault().post(new EventCenter<String>(103, ""));
                        break;
                    case "4":
                        //其它消息--消息详情
                        bundle = new Bundle();
                        // Other messages open a web page whose query string carries the session
                        // token, the message id and MyApplication.IDS, formatted onto
                        // ApiConstants.URL_XXXQHTML.
                        bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&msgId=%s&ids=%s", ApiConstants.URL_XXXQHTML, MyApplication.TOKEN, id, MyApplication.IDS));
                        bundle.putString("BUNDLE_KEY_TITLE", "详情");
                        readyGo(BaseWebActivity.class, bundle);

                        break;
                    case "5":
                        break;
                }
            }

            @Override
            public void onDel(final int pos) {
                // Id and position are captured before the dialog opens, so the confirm callback
                // deletes the row that was chosen even though the reply arrives later.
                final String id = adapter.getList().get(pos).msgId;
                MyDialog.showConfimDidalog(mContext, "是否删除?", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String data) {
                        delMsg(id, pos);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        // The LRecyclerViewAdapter wrapper supplies the refresh header and load-more footer around
        // the message adapter.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMsg(page, msgType);
            }
        });

        // 设置加载更多
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: after page 1 is shown, page 2 is requested, and the field already
                // holds 2 when getMsg runs.
                getMsg(++page, msgType);
            }
        });

        // Tapping the empty view retries from page 1 with the loading dialog shown.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getMsg(page, msgType);
            }
        });
        // First load on entry, shown behind the loading dialog.
        page = 1;
        showLoadingDialog("");
        getMsg(page, msgType);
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }
    @Override
    protected void onPubEvent(EventCenter event) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate. Any exception from the request is
            // swallowed so creation still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    //获取消息
    void getMsg(final int page, String msgType) {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("msgType", msgType);
        params.put("limit", "10");
        OkGoUtils.post("getMsg", ApiConstants.URL_LISTMESSAGEBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry entry = JSonUtil.pramMsgList(response.body());
                // Ends the refresh or load-more animation whether or not the reply code is 200.
                rv.refreshComplete(10);
                if (entry.commEntry.code == 200) {
                    // A short page marks the end: 7 items on any page turns load-more off, while
                    // exactly 10 keeps it on.
                    rv.setNoMore(entry.list.size() < 10);
                    // Page 1 replaces the list and toggles between the list and the empty view.
                    // Later pages append and leave visibility alone.
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoadingDialog();
                // Failure only stops the dialog and the refresh animation. The shown list and the
                // page field are left as they were.
                rv.refreshComplete(10);
            }
        });
    }

    //删除消息
    void delMsg(String msgId, final int pos) {
        HttpParams params = new HttpParams();
        params.put("msgId", msgId);
        OkGoUtils.post("delMsg", ApiConstants.URL_DELMESSAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    adapter.remove(pos);
                } else {
                    showToast(entry.msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }
}
