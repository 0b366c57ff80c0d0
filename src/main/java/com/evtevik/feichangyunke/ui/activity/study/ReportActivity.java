/*
 * Lets the user report content by picking one reason from a string-array resource, shown as a
 * three-column grid, and typing an optional description. The chosen reason lives in the field
 * type: it is seeded with the first entry when views are set up, and each tap on a grid cell
 * replaces it. Tapping the top-bar submit text shows a loading dialog and calls videoReport, which
 * sends the reason and the text as request parameters. A 200 reply shows a thank-you dialog whose
 * confirm button closes the screen; any other code shows the server message as a toast. The
 * generated binding class fills the view fields.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.evtevik.feichangyunke.bean.ReportInfoType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ReportInfoAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Holds the ReportInfoType items; their check flags decide which cell is drawn as selected,
     * and the click handler keeps exactly one of them set.
     */
    ReportInfoAdapter adapter;
    /**
     * Name of the currently selected reason, sent as the "type" parameter; initViewsAndEvents sets
     * it, so it is not null when submit is tapped after setup.
     */
    String type;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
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
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("举报");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("提交");
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and shows the current length against 300, e.g. 12
                // characters gives "12/300"; this code only displays the figure and does not cap
                // the input.
                tvCount.setText(String.format("%d/300", s.length()));
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter receives the screen width from the base class along with the context.
        adapter = new ReportInfoAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new ReportInfoAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // All flags are cleared before the tapped one is set, so a single-choice state
                // holds; notifyDataSetChanged then redraws every cell because both the old and the
                // new selection change.
                for (ReportInfoType type : adapter.getList()) {
                    type.setCheck(false);
                }
                ReportInfoType type = adapter.getList().get(position);
                type.setCheck(true);
                // Qualified with ReportActivity.this because the local variable of the same name
                // shadows the field.
                ReportActivity.this.type = type.getName();
                adapter.notifyDataSetChanged();
            }
        });
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.report_list));
        List<ReportInfoType> types = new ArrayList<>();
        for (String name : list) {
            types.add(new ReportInfoType(name, false));
        }
        // Preselects the first reason so a submit without any tap still sends a type; an empty
        // report_list array would make get(0) throw.
        types.get(0).setCheck(true);
        type = types.get(0).getName();
        adapter.refresh(types);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Orientation is requested before super.onCreate, and any exception is swallowed so
            // creation still proceeds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // The dialog opened here is hidden in both the success and the error callback of
                // videoReport.
                showLoadingDialog("");
                videoReport();
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    void videoReport() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("content", etInfo.getText().toString());
        // "videoReport" is passed as the first argument next to the URL and the parameters, the
        // same name as this method.
        OkGoUtils.get("videoReport", ApiConstants.URL_VIDEOREPORTR, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Only code 200 counts as success; otherwise the server's msg is toasted and the
                // screen stays open with the input intact.
                if (commEntry.code == 200) {
                    MyDialog.showTipsDidalog(mContext, "提交成功", "感谢为共建健康和谐网络学习环境贡献力量", "知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String describeStr) {
                            // Confirming closes the report screen; cancel leaves it open and does
                            // nothing.
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The failure path only hides the loading dialog after the base callback runs;
                // nothing else here tells the user.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
