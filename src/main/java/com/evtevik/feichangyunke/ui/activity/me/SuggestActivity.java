/*
 * Collects feedback text and sends it in a GET request as the "content" parameter. A text watcher
 * keeps the counter showing the current length over 300, and the top-bar right text shows a
 * loading dialog and calls videoReport. On code 200 a tips dialog appears and its confirm button
 * finishes the activity. Any other code shows the server message and leaves the text in place, so
 * it can be sent again.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_info)
    EditText etInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("意见反馈");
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
                // Recomputed after every edit, so typing 12 characters shows "12/300". The 300 is
                // only shown here and is not checked by this watcher.
                tvCount.setText(String.format("%d/300", s.length()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before the base onCreate, and any exception is swallowed so
            // the screen still opens.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // No check runs on the text first, so an empty field is sent as an empty content
                // value.
                showLoadingDialog("");
                videoReport();
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The dialog is hidden before the response is parsed, so it closes on every successful
     * response, and onError hides it as well.
     */
    void videoReport() {
        HttpParams params = new HttpParams();
        params.put("content", etInfo.getText().toString());
        OkGoUtils.get("videoReport", ApiConstants.URL_VIDEOREPORTR, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // Only confirm leaves the screen, since cancel is empty.
                    MyDialog.showTipsDidalog(mContext, null,"提交成功","知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String s) {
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
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

}
