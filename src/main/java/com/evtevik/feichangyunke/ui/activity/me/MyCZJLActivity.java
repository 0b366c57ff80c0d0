/*
 * Shows the user's growth records as a paged list with pull-to-refresh, load-more and a top-bar
 * button to add a record. getRecord sends the page and pageSize fields, replaces the adapter list
 * for page 1, appends for later pages, and steps page back when a request fails. Tapping a row
 * calls getRecordDetail, which fetches that record and opens CzjlDetailActivity for result 256.
 * onActivityResult reloads from page 1 after a record is added and refreshes the list when the
 * detail screen returns OK.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ChengzhangjiluAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

//我的-成长记录
public class MyCZJLActivity extends BaseActivity {
    /**
     * Request code for the add-record screen opened from the top-bar edit icon, matched again in
     * onActivityResult.
     */
    private final int REQUEST_ADD_RECORD = 1;

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    ChengzhangjiluAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myczjl;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("成长记录");
        topbar_right_iv1.setImageResource(R.mipmap.ic_edit);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChengzhangjiluAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new ChengzhangjiluAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // The record id is turned into a string by concatenation and used for both the
                // detail request and the detail screen.
                String sgrId = adapter.getList().get(pos).getSgrId()+"";
                getRecordDetail(sgrId);
            }
        });
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. Load-more below advances the counter first
                // and rolls it back on failure.
                page = 1;
                getRecord();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getRecord();
            }
        });
        ll_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                // The retry re-requests whatever page the field currently holds.
                getRecord();
            }
        });
        showLoadingDialog("");
        getRecord();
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

    /**
     * Page counter shared by refresh, load-more, the retry and onActivityResult. getRecord reads
     * it when the request is built.
     */
    private int page = 1;
    /**
     * Sent as the limit. The no-more check in getRecord compares against the literal 10, which
     * equals this value.
     */
    private int pageSize = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act, so a cancelled add or detail screen leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_RECORD:
                    page = 1;
                    getRecord();
                    break;
                // 256 is the request code getRecordDetail uses when opening the detail screen.
                case 256:
                    rv.refresh();
                    break;
            }
        }
    }

    @OnClick(R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                readyGoForResult(AddCzjlActivity.class, REQUEST_ADD_RECORD);
                break;
        }
    }

    //获取成长日志
    private void getRecord() {
        HttpParams params = new HttpParams();
        params.put("limit", pageSize);
        params.put("page", page);
        OkGoUtils.post("record_list", ApiConstants.ME_GROWTH_RECORD_LIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                rv.refreshComplete(10);
                hideLoadingDialog();
                String json = response.body();
                // A 200 reply with no records is an empty page.
                if (JSonUtil.getIsSuccess(mContext, json) || JSonUtil.pramCommJson(json).code == 200) {
                    List<GrowthRecord> list = JSonUtil.getGrowthRecord(json);
                    // Fewer than 10 records ends paging. For example, 4 records on page 3 stop
                    // further load-more calls.
                    rv.setNoMore(list.size() < 10);
                    // Page 1 replaces the list and shows the empty view when it has no records.
                    // Later pages append.
                    if (page == 1) {
                        if (list.size() > 0)
                            ll_empty.setVisibility(View.GONE);
                        else
                            ll_empty.setVisibility(View.VISIBLE);
                        adapter.refresh(list);
                    } else {
                        adapter.add(list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rv.refreshComplete(10);
                hideLoadingDialog();
                // Undoes load-more's increment so the next load-more asks for the same page again.
                // Page 1 is never decremented to 0.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //获取成长日志详情
    private void getRecordDetail(final String sgrId) {
        HttpParams params = new HttpParams();
        params.put("sgrId", sgrId);
        OkGoUtils.post("getRecordDetail", ApiConstants.URL_GROWTHRECORDDETAILS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                if (JSonUtil.getIsSuccess(mContext, json)) {
                    GrowthRecord entry = JSonUtil.getGrowthRecordDetail(json);
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&sgrId=%s&ids=%s", ApiConstants.URL_CZXQHTML, MyApplication.TOKEN, sgrId, MyApplication.IDS));
                    bundle.putString("BUNDLE_KEY_TITLE", "成长详情");
                    bundle.putString("sgrId", sgrId);
                    bundle.putString("sgrCheck", entry.getShareCheck());
                    readyGoForResult(CzjlDetailActivity.class, 256, bundle);
                }
            }
        });
    }
}
