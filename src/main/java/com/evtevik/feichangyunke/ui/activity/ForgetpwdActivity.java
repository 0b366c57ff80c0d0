/*
 * Resets a forgotten password in two server steps. Tapping get-code sends the phone number to
 * request a verification code. The login button then verifies the code, and only when the server
 * answers 200 does it post the new password. A 60-second countdown on the get-code view blocks
 * repeated requests, and a text watcher enables that view only once the phone field holds more
 * than 10 characters. One loading dialog covers both the verify and reset requests and is hidden
 * on any failure; a successful reset closes the screen.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ForgetpwdActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Created in initViewsAndEvents, so it is null before that runs; the get-code click starts it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Counts down 60 s in 1 s ticks. onTick shows whole seconds left through integer division,
        // so 42,300 ms left shows "42s后重试". onFinish restores the label and makes the view
        // clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(String.format("%ds后重试", l / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Makes the get-code view clickable only for 11 or more characters; an empty or
                // shorter number leaves it unclickable.
                tvGetCode.setClickable(s.length() > 10);
            }
        });
        // Starts unclickable because the phone field begins empty, and the watcher reacts only to
        // later edits.
        tvGetCode.setClickable(false);
        // Copies the agreement text and turns characters 9 to 18 into a link to XieYiActivity,
        // drawn in the theme color with no underline (the end index 19 is exclusive). The text
        // must be at least 19 characters long or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_xy.getText().toString());
        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext, XieYiActivity.class);
                mContext.startActivity(in);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickspan,9,19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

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
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Locks the screen to portrait before super.onCreate. Any exception from this request is
        // swallowed, so creation still goes ahead.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.login, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                final String tel = etTel.getEditableText().toString();
                final String pwd = etPwd.getEditableText().toString();
                String code = etCdoe.getEditableText().toString();
                // Only the password length is checked here, and it must be at least 6 characters.
                // Phone and code go to the server exactly as typed, even when empty.
                if (pwd.length() < 6) {
                    ToastUtils.showShort("请输入不少于6位的新密码");
                    return;
                }
                // checkCode or reSetPwd hides this dialog on failure; on success it is left open
                // until finish().
                showLoadingDialog("");
                checkCode(code, tel, pwd);
                break;
            case R.id.tv_get_code:
                String phone = etTel.getEditableText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号!");
                    return;
                }
                // The countdown starts and the view is disabled before the request is sent, so the
                // countdown runs even if the request later fails.
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(etTel.getEditableText().toString());
                break;
            case R.id.tv_xy:
                readyGo(YinSiXieYiActivity.class);
                break;
        }
    }

    /**
     * Requests a reset code for phone. The response body is ignored, and both outcomes only
     * dismiss the loading dialog.
     */
    void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGoUtils.post("getCode", ApiConstants.URL_GETFORGETPASSWORDCODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * First step of the reset: posts phone and code. A 200 code passes on to reSetPwd and keeps
     * the loading dialog visible. Any other code hides the dialog and shows the server's message
     * as a toast, and transport errors only hide the dialog.
     */
    void checkCode(final String code, final String tel, final String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        OkGoUtils.post("checkCode", ApiConstants.URL_CHECKCODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry ce = JSonUtil.pramCommJson(response.body());
                if (ce.code == 200) {
                    reSetPwd(tel, pwd);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(ce.msg);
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
     * Sends pwd as both newPassword and confirmNewPassword, so the two always match. A 200 reply
     * shows a success toast and closes the activity; anything else hides the dialog without a
     * message.
     */
    void reSetPwd(String tel, String pwd) {
        HttpParams params = new HttpParams();
        params.put("confirmNewPassword", pwd);
        params.put("newPassword", pwd);
        params.put("phone", tel);
        OkGoUtils.post("checkCode", ApiConstants.URL_RESETPASSWORD, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry ce = JSonUtil.pramCommJson(response.body());
                if (ce.code == 200) {
                    showToast("重新设置密码成功");
                    finish();
                } else {
                    hideLoadingDialog();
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
