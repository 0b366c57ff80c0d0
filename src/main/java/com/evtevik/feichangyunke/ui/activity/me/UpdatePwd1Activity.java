/*
 * Lets the user change the login password from a form with the old password and two copies of the
 * new one. Tapping the "确定" top-bar text checks, in order, that each field is filled and that both
 * new entries match, and a toast stops the first failing check. A separate request chain runs
 * CheckCode, then setPwd, then disList: each step goes ahead only on a 200 reply code, and the
 * last one caches theme data and opens MainActivity. No extras are read, and the screen is locked
 * to portrait before super.onCreate.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 修改登录密码
 */
public class UpdatePwd1Activity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updedepwd1;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * This screen ignores any extras passed to it.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改登录密码");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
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
            // Any exception from forcing portrait is swallowed, so the activity still creates
            // normally.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:

                String oldPwd = etOldPwd.getEditableText().toString();
                String newPwd1 = etNewPwd1.getEditableText().toString();
                String newPwd2 = etNewPwd2.getEditableText().toString();
                // Only the first empty field is reported, and its hint serves as the toast text.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast(etOldPwd.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(newPwd1)) {
                    showToast(etNewPwd1.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(newPwd2)) {
                    showToast(etNewPwd2.getHint().toString());
                    return;
                }

                // The comparison is exact and case-sensitive, so "abc" and "abc " count as
                // different and are rejected.
                if (!newPwd1.equals(newPwd2)) {
                    showToast("2次输入的密码不正确!");
                    return;
                }

                break;
        }
    }

    /**
     * Posts phone and code. A 200 reply calls setPwd, which hides the loading dialog in its
     * callbacks. This onSuccess does not hide the dialog itself, and a reply with any other code
     * shows nothing.
     */
    void CheckCode(String tel, String code, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        OkGoUtils.post("CheckCode", ApiConstants.URL_CHECKCHANGEPHONECODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    setPwd(tel, code, pwd);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sends phone, code and newPassword. A 200 reply continues to disList; any other code shows
     * the server's message, and a network error only hides the dialog.
     */
    void setPwd(String tel, String code, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        params.put("newPassword", pwd);
        OkGoUtils.post("CheckCode", ApiConstants.URL_CHECKCHANGEPHONECODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    disList();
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

    /**
     * GETs discover entries with type 0. On a 200 reply it opens MainActivity, and a network error
     * also opens it. Any other code opens nothing, and this activity is never finished here.
     */
    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                if (discoverEntry.commEntry.code == 200) {
                    // With an empty list no theme colour or entry is saved, but MainActivity still
                    // opens.
                    if (discoverEntry.list.size() > 0) {
                        DiscoverEntry list = discoverEntry.list.get(0);
                        String flashColour = list.flashColour;
                        FileUtil.saveString(mContext, "theme_color", flashColour);
                        FileUtil.saveSerializable(mContext, "theme_img", list);
                    }
                    readyGo(MainActivity.class);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                readyGo(MainActivity.class);
            }
        });
    }
}
