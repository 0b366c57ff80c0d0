/*
 * Shows an answer sheet: a five-column grid numbered 1 to maxcount, with cells marked from the
 * b_list flags passed in. Tapping a cell returns its position to the caller as the "count" extra
 * and closes the sheet. The confirm button is hidden when type is "-1". It checks that every flag
 * is true, then posts the prepared answers string to the stage-test or class-test endpoint
 * according to type. On a 200 reply it opens the practice report with the returned id, calls
 * BaseAppManager.clearSecendTop and finishes.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.adapter.DatikaAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class DaTiKaActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    int maxcount;
    String type;
    /**
     * Holds one flag per question, true when that question already has an answer. Confirm refuses
     * to submit while any flag is false.
     */
    boolean[] b_list;
    /**
     * answers arrives already built by the caller and is posted unchanged by both submit methods.
     */
    String answers;
    String examinationId;

    DatikaAdapter adapter;
    List<String> list;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("答题卡");
        adapter = new DatikaAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new DatikaAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position is the zero-based grid index, so the cell labelled 3 returns count
                // 2.
                Intent i = new Intent();
                i.putExtra("count", position);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(adapter);

        list = new ArrayList<>();
        // Labels start at 1: with maxcount 4 the list is "1","2","3","4". b_list is passed
        // alongside and is matched to these labels by index.
        for (int i = 0; i < maxcount; i++) list.add((i + 1) + "");
        adapter.refresh(list, b_list);
        // Type "-1" means view only, so the submit button is hidden. Any other type shows it, even
        // a type that onViewClicked does not submit for.
        if (type.equals("-1")) tvConfirm.setVisibility(View.GONE);
        else tvConfirm.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_datika;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        maxcount = extras.getInt("maxcount");    //总题目数量
        type = extras.getString("type");  //-1-仅查看,1-阶段测试，2-课堂测试
        b_list = extras.getBooleanArray("b_list");    //是否已输入答案的数据集合
        answers = extras.getString("answers"); //答案
        examinationId = extras.getString("examinationId");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The loop returns at the first unanswered question. A single false flag blocks
                // submission, and no request is sent.
                for (boolean b : b_list) {
                    if (!b) {
                        showToast("你还有题没有回答哦!");
                        return;
                    }
                }
                // Only "1" and "2" submit. Any other type falls through with no request and no
                // message.
                switch (type) {
                    case "1": //阶段测试提交
                        // The loading dialog opened here is hidden in both the success and error
                        // callbacks of the submit request.
                        showLoadingDialog("");
                        submitInTest(examinationId, answers);
                        break;
                    case "2"://课堂测试提交
                        showLoadingDialog("");
                        submitInClass(examinationId, answers);
                        break;
                }
                break;
        }
    }

    /**
     * 课堂测试提交
     */
    void submitInClass(String examinationId, String answers) {
        // Both submit methods post the same two fields and parse the reply with the same parser.
        // They differ only in endpoint and in the report type they pass on ("2" here, "1" in
        // submitInTest).
        HttpParams httpParams = new HttpParams();
        httpParams.put("answers", answers);
        httpParams.put("examinationId", examinationId);
        OkGoUtils.post("submitInClass", ApiConstants.URL_INCLASSTESTSUBMITS, httpParams, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry info = JSonUtil.pramClassSubmit(response.body());
                if (info.code == 200) {
                    Bundle b = new Bundle();
                    // value1 from the reply becomes the report's ewId.
                    b.putString("ewId", info.value1);
                    b.putString("type", "2");
                    readyGo(PracticeReportActivity.class, b);
                    // The order is readyGo, then clearSecendTop, then finish: the report opens
                    // first, and this sheet closes last.
                    BaseAppManager.getInstance().clearSecendTop();
                    finish();
                } else showToast(info.msg);
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP error only the dialog is closed, and the sheet stays open.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 阶段提交
     */
    void submitInTest(String examinationId, String answers) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("answers", answers);
        httpParams.put("examinationId", examinationId);
        // Follows the same flow as submitInClass but posts to the stage-test endpoint, and the
        // report receives type "1".
        OkGoUtils.post("submitInTest", ApiConstants.URL_TESTSUBMIT, httpParams, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry info = JSonUtil.pramClassSubmit(response.body());
                if (info.code == 200) {
                    Bundle b = new Bundle();
                    b.putString("ewId", info.value1);
                    b.putString("type", "1");
                    readyGo(PracticeReportActivity.class, b);
                    BaseAppManager.getInstance().clearSecendTop();
                    finish();
                } else showToast(info.msg);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
