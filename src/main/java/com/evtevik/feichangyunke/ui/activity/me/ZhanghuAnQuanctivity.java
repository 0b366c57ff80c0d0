/*
 * Shows the account-security screen. Once the base activity calls initViewsAndEvents, it sets the
 * title and fetches the user's basic information to fill the name and phone rows. Three rows open
 * separate screens for editing the name, phone and password. Only the name edit is started for a
 * result, and onActivityResult writes the returned name back into tvName. The phone row also
 * carries state: it shows a bind prompt when the server returns no phone, and the password row
 * later reads that text to decide whether to pass a number along.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 账户安全
 * 密码
 */
public class ZhanghuAnQuanctivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * tvTel holds either the phone number or the bind prompt. onViewClicked reads its text back,
     * so whatever getInfo writes here shapes the extras sent to the password screen.
     */
    @BindView(R.id.tv_tel)
    TextView tvTel;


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
        // getInfo runs after the views are bound, because its callback writes into tvName and
        // tvTel.
        topbarTitle.setText("账户安全");
        getInfo();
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
        return R.layout.activity_zhaq;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
        // Portrait is requested before super.onCreate. Any exception from the request is
        // swallowed, so creation goes on in the current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取信息
     */
    void getInfo() {
        HttpParams httpParams = new HttpParams();
        // The request sends no parameters; "getInfo" is the tag handed to OkGoUtils with the URL.
        // The views change only on a reply with code 200, and any other code leaves both rows as
        // they were.
        OkGoUtils.get("getInfo", ApiConstants.URL_BASICINFORMATION, httpParams, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                UserInfoEntry info = JSonUtil.pramUserInfo(response.body());
                if (info.commEntry.code == 200) {
                    tvName.setText(info.studentName);
                    // Both an empty phone and the literal text "null" count as unbound, and either
                    // one shows the bind prompt instead of a number.
                    if (TextUtils.isEmpty(info.studentPhone) || info.studentPhone.equals("null")) tvTel.setText("去绑定");
                    else tvTel.setText(info.studentPhone);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @OnClick({R.id.tv_1,R.id.tv_2,R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1://修改名字
                // Request code 256 is matched in onActivityResult so the edited name can be taken
                // back without a refetch.
                readyGoForResult(UpdateNameActivity.class, 256);
                break;
            case R.id.tv_2://修改手机号
                Bundle b1 = new Bundle();
                // Both the phone and password screens receive type "1".
                b1.putString("type", "1");
                readyGo(UpdatePhoneActivity.class, b1);
                break;
            case R.id.tv_3: //修改密码
                Bundle b2 = new Bundle();
                b2.putString("type", "1");
                // Text of three characters or fewer is treated as no phone. The bind prompt has
                // three characters, so it is sent as an empty string, while an eleven-digit number
                // passes through unchanged.
                b2.putString("tel", tvTel.getText().length() > 3 ? tvTel.getText().toString() : "");
                readyGo(UpdatePwd2Activity.class, b2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 256 is acted on. An empty name extra leaves the shown
        // name as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:    //改名
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) tvName.setText(name);
                    break;
            }
        }
    }
}
