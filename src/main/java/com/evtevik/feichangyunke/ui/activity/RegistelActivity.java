/*
 * Both buttons share onClick, which checks the phone field first. The code button starts a
 * 60-second countdown and asks for an SMS code. The submit button checks the code and the
 * password, shows a loading dialog and posts all three values to set the password. Success closes
 * the screen, and a failure reply shows the server's msg. The timer is created once in
 * initViewsAndEvents and cancelled in onDestroy, so it stops ticking once the screen is gone.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 手机号注册：取设置密码的短信验证码，再用验证码设置密码，成功后回到登录页。
 */
public class RegistelActivity extends BaseActivity implements View.OnClickListener {
    EditText etTel;
    EditText etCdoe;
    EditText etPwd;
    TextView tvGetCode;
    /**
     * Created in initViewsAndEvents; onClick and onDestroy both expect it to exist.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registel;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText("注册");
        etTel = findViewById(R.id.et_tel);
        etCdoe = findViewById(R.id.et_cdoe);
        etPwd = findViewById(R.id.et_pwd);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        // Ticks once a second for 60 s, and onTick shows the whole seconds left: with 42600 ms
        // remaining it shows "42s后重试".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                // Unlocks the code button that onClick locked when the countdown began.
                tvGetCode.setClickable(true);
            }
        };
    }

    @Override
    public void onClick(View view) {
        // The phone check runs before the switch, so both buttons need a phone number first.
        String tel = etTel.getEditableText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast(etTel.getHint().toString());
            return;
        }
        // Checks a minimum length only: a 10-character entry is rejected and any entry of 11 or
        // more characters passes.
        if (tel.length() < 11) {
            showToast("请输入正确的手机号!");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The button stays locked until onFinish, whatever the reply.
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(tel);
                break;
            case R.id.login:
                String code = etCdoe.getEditableText().toString();
                String pwd = etPwd.getEditableText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(etCdoe.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast(etPwd.getHint().toString());
                    return;
                }
                // setPwd hides this dialog in both onSuccess and onError.
                showLoadingDialog("");
                setPwd(tel, code, pwd);
                break;
        }
    }

    void getCode(String tel) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        // No loading dialog is shown here. Only a reply whose code is not 200 shows anything, as a
        // toast of msg.
        OkGoUtils.post("getCode", ApiConstants.URL_GETSETPASSWORDCODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code != 200) {
                    showToast(commEntry.msg);
                }
            }
        });
    }

    void setPwd(String tel, String code, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        params.put("newPassword", pwd);
        OkGoUtils.post("setPwd", ApiConstants.URL_SETPASSWORDE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    showToast("注册成功");
                    // finish pops this screen and returns to the one that started it.
                    finish();
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first, then the dialog is hidden so the screen can be used
                // again.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops any pending ticks from writing into tvGetCode after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
