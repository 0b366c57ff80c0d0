/*
 * Lets the user set a user name and posts it as s_name, with type "1", to the basic-information
 * endpoint. The top-bar right button reads the text box and refuses an empty value by showing the
 * box's hint as a toast. Otherwise it opens the loading dialog and calls updateInfo. The close
 * icon only clears the box. On a code-200 reply the name is returned to the caller as the "name"
 * result extra and the screen closes; any other reply shows the server message.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class UpdateNameActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetename;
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * No extras are read, so the box starts with whatever the layout provides.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

        
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter event) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        
    }

    @Override
    protected void onNetworkDisConnected() {
        
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets up the top bar; the finish button is made visible here, and its clicks go to
        // onViewClicked.
        topbarTitle.setText("设置用户名");
        topbar_right_text.setText("完成");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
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
        try {
            // Portrait is requested before super.onCreate, and any exception from this call is
            // ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏显示
        }catch (Exception e){}

        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.topbar_right_text, R.id.iv_colse})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Clears the box only; nothing is sent.
            case R.id.iv_colse:
                etName.setText("");
                break;
            case R.id.topbar_right_text:
                String name = etName.getEditableText().toString();
                if (TextUtils.isEmpty(name)){
                    // The box's hint text doubles as the empty-input message.
                    showToast(etName.getHint().toString());
                    return;
                }
                // The loading dialog is opened here rather than in updateInfo, so any other caller
                // of updateInfo would need to open it first, because both callbacks hide it.
                showLoadingDialog("");
                updateInfo(name);

                break;
        }
    }
    /**
     * Sends the name with a fixed type "1"; s_name is captured by the callback so the same string
     * is returned to the caller on success.
     */
    void updateInfo(String s_name) {
        HttpParams params = new HttpParams();
        params.put("s_name", s_name);
        params.put("type", "1");
        OkGoUtils.post("updateInfo", ApiConstants.URL_UPDATEBASICINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry e = JSonUtil.pramCommJson(response.body());
                if (e.code == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("name",s_name);
                    // The result is set before finish so the calling screen receives the new name
                    // as it resumes.
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    showToast(e.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport error only the dialog closes; the screen stays open with the
                // typed name.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
