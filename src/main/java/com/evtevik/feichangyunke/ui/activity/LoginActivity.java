/*
 * Presents a login screen with two modes: password login, where the account field takes a user
 * name or phone, and SMS-code login, where it takes a phone number. initViewsAndEvents builds the
 * password mode, a 60-second resend timer and the clickable agreement text. The tab clicks in
 * onClick reset the form through setselect, then reveal one mode's fields and restore the text
 * last typed in that mode. The login button checks the agreement box and the required fields, then
 * posts to the current mode's endpoint. A 200 reply stores the user id, token and first school in
 * preferences and MyApplication before moving to SchoolActivity.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_tocode)
    TextView tvTocode;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_topwd)
    TextView tvTopwd;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.iv_login_bg)
    ImageView iv_login_bg;
    @BindView(R.id.ll_pwd_foget)
    LinearLayout ll_pwd_foget;
    @BindView(R.id.ivLoginLogo)
    ImageView ivLoginLogo;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;



    /**
     * Login mode: "1" sends the login button to loginCode and "2" to loginPwd; it starts at "2" to
     * match the password layout built in initViewsAndEvents.
     */
    String type = "2"; // 1验证码 2密码

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Orientation is requested before super.onCreate so the layout is first built in portrait; an
     * exception from the request is swallowed so creation still goes on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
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
     * Last text typed into etTel while in code mode, put back into the field when the code tab is
     * chosen again.
     */
    String tel_info = "";
    /**
     * Last text typed into etTel while in password mode, put back into the field when the password
     * tab is chosen again.
     */
    String user_info = "";

    /**
     * Runs 60 s in 1 s ticks after a code request; isCounting stays true for that span so the
     * etTel watchers keep tvGetCode unclickable.
     */
    CountDownTimer countDownTimer;
    boolean isCounting = false;


    @Override
    protected void initViewsAndEvents() {
        tvTopwd.setText("密码登录");
        iv_login_bg.setImageResource(R.mipmap.login_bg_fcyk);
        Drawable changedown = getResources().getDrawable(R.drawable.checkbox_selector_yunke);
        GlideUtils.loadImage(mContext, "", ivLoginLogo, R.mipmap.icon_logo_yunke);
        cb_xy.setCompoundDrawablesWithIntrinsicBounds(changedown, null, null, null);

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left: with l = 59000 the label starts with 59s.
                tvGetCode.setText(String.format("%ds后重试", l / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                // Clearing the flag lets the etTel watchers enable the button again on the next
                // edit.
                isCounting = false;
                tvGetCode.setClickable(true);
            }
        };

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables sending only for more than 10 characters with no countdown running, e.g.
                // an 11-digit number while idle; a 10-character entry keeps it disabled.
                if (editable.length() > 10 && !isCounting)
                    tvGetCode.setClickable(true);
                else
                    tvGetCode.setClickable(false);
            }
        });
        // Starts disabled because the field is still empty.
        tvGetCode.setClickable(false);

        // setselect hides both input groups and sets phone-style input, so the lines after it must
        // come later to turn the password mode back on.
        setselect();

        tvTopwd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llPwd.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.GONE);
        etTel.setHint("请输入用户名或手机号");
        etTel.setInputType(InputType.TYPE_CLASS_TEXT);
        // Password mode takes free text up to 16 characters, replacing the 11-character filter
        // setselect just applied.
        etTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

    }

    /**
     * Resets the screen to a neutral state: both tab labels at normal weight, both indicators
     * hidden, both input groups gone, numeric input on etTel with an 11-character cap, and the
     * send button greyed. It also rebuilds the agreement spans and adds one more watcher to etTel
     * on each call. That watcher keeps tvGetCode's colour and clickability in step with the length
     * and records the text into tel_info or user_info by type. Callers then make one mode visible.
     */
    private void setselect() {
        tvTocode.getPaint().setFakeBoldText(false);
        tvTopwd.getPaint().setFakeBoldText(false);
        tvTocode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTopwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tv1.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        llPwd.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);

        // The builder starts from the plain text of tv_xy, so spans set by an earlier call are
        // replaced rather than stacked.
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(tv_xy.getText().toString());
        ClickableSpan yhxyClicka = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, XieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                ds.setUnderlineText(false);
            }
        };
       ClickableSpan yszcClicka = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, YinSiXieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                ds.setUnderlineText(false);
            }
        };
        // Characters 9 to 18 open the user agreement, and the privacy span runs from 20 to the
        // end, so these offsets depend on the exact wording of the tv_xy string.
        mSpannable.setSpan(yhxyClicka, 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannable.setSpan(yszcClicka, 20, tv_xy.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xy.setText(mSpannable);
        // LinkMovementMethod is what lets the ClickableSpans receive touches.
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());

        etTel.setHint("请输入手机号");
        etTel.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        tvGetCode.setClickable(false);
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etTel.setFilters(filters);

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Under 11 characters the button is greyed and disabled; at 11 it turns
                // theme-coloured but stays unclickable while isCounting is true.
                if (editable.length() < 11) {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvGetCode.setClickable(false);
                } else {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                    tvGetCode.setClickable(!isCounting);
                }

                // Saves the text into the slot of the current mode, so each tab keeps its own
                // entry.
                if (type.equals("1")) {
                    tel_info = editable.toString();
                } else {
                    user_info = editable.toString();
                }
            }
        });


    }


    /**
     * Handles every bound click by view id. The send-code branch starts the countdown before the
     * request. The login branch checks the agreement box, then the account, then the password or
     * the code for the current mode, and stops with a toast at the first check that fails.
     */
    @OnClick({R.id.tv_xy, R.id.login, R.id.tv_forget,
            R.id.tv_tocode, R.id.tv_regist_tel,
            R.id.tv_topwd, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(etTel.getEditableText().toString())) {
                    if (type.equals("1")) {
                        showToast("请输入手机号!");
                    } else {
                        showToast("请输入用户名或手机号!");
                    }
                    return;
                }
                // The countdown starts before the request is sent, so the button stays locked for
                // 60 s whatever the reply.
                isCounting = true;
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(etTel.getEditableText().toString());
                break;

            case R.id.login:
                if (!cb_xy.isChecked()) {
                    showToast("请勾选用户注册协议和隐私政策");
                    return;
                }
                String tel = etTel.getEditableText().toString();
                String pwd = etPwd.getEditableText().toString();
                String code = etCdoe.getEditableText().toString();

                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入账号!");
                    return;
                }

                if (type.equals("2") && TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码!");
                    return;
                }

                if (type.equals("1") && TextUtils.isEmpty(code)) {
                    showToast("请输入验证码!");
                    return;
                }

                // type is only ever set to "1" or "2", so one of the two requests is always sent
                // here.
                switch (type) {
                    case "1":
                        loginCode(tel, code);
                        break;
                    case "2":
                        loginPwd(tel, pwd);
                        break;
                }

                break;

            case R.id.tv_regist_tel:
                readyGo(RegistelActivity.class);
                break;

            case R.id.tv_forget:
                readyGo(ForgetpwdActivity.class);
                break;
            // Switches to code mode: setselect resets first, then the code group and tips are
            // shown. type is set before setText so the watcher stores the restored text back into
            // tel_info.
            case R.id.tv_tocode:
                setselect();
                ll_pwd_foget.setVisibility(View.GONE);
                tvTocode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
                type = "1";
                etTel.setHint("请输入手机号");
                etTel.setInputType(InputType.TYPE_CLASS_NUMBER);
                etTel.setText(tel_info);
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                etTel.setFilters(filters);
                break;
            // Switches to password mode. As in the code branch, type changes before setText so the
            // restored text is written back into user_info.
            case R.id.tv_topwd:
                setselect();
                ll_pwd_foget.setVisibility(View.VISIBLE);
                tvTopwd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.GONE);
                type = "2";
                llPwd.setVisibility(View.VISIBLE);
                etTel.setHint("请输入用户名或手机号");
                etTel.setInputType(InputType.TYPE_CLASS_TEXT);
                etTel.setText(user_info);
                // Set after setText, so the 16-character cap limits later edits and replaces the
                // 11-character one from setselect.
                InputFilter[] filters2 = {new InputFilter.LengthFilter(16)};
                etTel.setFilters(filters2);
                break;
        }

    }


    /**
     * Posts phone and code to the code-login endpoint behind a loading dialog. On a 200 reply it
     * saves user_id and token and sets MyApplication.TOKEN. It stores the first school when the
     * list is not empty, then opens SchoolActivity with isLogin true and finishes. Any other code
     * shows the server message; onError only hides the dialog.
     */
    void loginCode(String tel, String code) {
        showLoadingDialog("");
        HttpParams param = new HttpParams();
        param.put("phone", tel);
        param.put("code", code);

        OkGoUtils.post("loginCode", ApiConstants.URL_LOGINBYPHONECODE, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LoginEntry lr = JSonUtil.pramLogin(response.body());
                if (lr.commEntry.code == 200) {
                    FileUtil.saveString(mContext, "user_id", lr.studentId);
                    FileUtil.saveString(mContext, "token", lr.token);
                    MyApplication.TOKEN = lr.token;

                    // Only the first school is kept; with an empty list the ids, schoolname and
                    // schoolurl keys are not written here.
                    if (lr.schools.size() > 0) {
                        MyApplication.IDS = lr.schools.get(0).ids;
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext, "schoolname", lr.schools.get(0).name);
                        FileUtil.saveString(mContext, "schoolurl", lr.schools.get(0).logoUrl);
                    }

                    Bundle icicle = new Bundle();
                    icicle.putBoolean("isLogin", true);
                    readyGo(SchoolActivity.class, icicle);
                    // Finishing removes the login screen, so back from SchoolActivity does not
                    // return to it.
                    finish();
                } else {
                    showToast(lr.commEntry.msg);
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
     * Same flow as loginCode against the password-login endpoint. The phone parameter carries
     * whatever was typed, which in this mode may be a user name of up to 16 characters.
     */
    void loginPwd(String tel, String pwd) {
        showLoadingDialog("");
        HttpParams param = new HttpParams();
        param.put("phone", tel);
        param.put("password", pwd);

        OkGoUtils.post("loginCode", ApiConstants.URL_LOGINBYPHONE, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LoginEntry lr = JSonUtil.pramLogin(response.body());
                if (lr.commEntry.code == 200) {
                    FileUtil.saveString(mContext, "user_id", lr.studentId);
                    FileUtil.saveString(mContext, "token", lr.token);
                    MyApplication.TOKEN = lr.token;

                    if (lr.schools.size() > 0) {
                        MyApplication.IDS = lr.schools.get(0).ids;
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext, "schoolname", lr.schools.get(0).name);
                        FileUtil.saveString(mContext, "schoolurl", lr.schools.get(0).logoUrl);
                    }

                    Bundle icicle = new Bundle();
                    icicle.putBoolean("isLogin", true);
                    readyGo(SchoolActivity.class, icicle);
                    finish();
                } else {
                    showToast(lr.commEntry.msg);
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
     * Requests a login code for the given number; the reply body is not read, and both callbacks
     * only hide the loading dialog.
     */
    void getCode(String tel) {
        HttpParams param = new HttpParams();
        param.put("phone", tel);
        OkGoUtils.post("getCode", ApiConstants.URL_GETLOGINCODE, param, null, new StringCallback() {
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
     * Fetches the privacy agreement address; when the reply has code 200 and a non-empty value1,
     * it opens that address in BaseWebActivity with an empty title.
     */
    void getprivacyAgreement() {
        showLoadingDialog("");
        HttpParams param = new HttpParams();
        OkGoUtils.get("getprivacyAgreement", ApiConstants.URL_PRIVACYAGREEMENT, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry ce = JSonUtil.pramXY(response.body());

                if (ce.code == 200 && !TextUtils.isEmpty(ce.value1)) {
                    Intent i = new Intent(mContext, BaseWebActivity.class);
                    i.putExtra("BUNDLE_KEY_TITLE", "");
                    i.putExtra("BUNDLE_KEY_URL", ce.value1);
                    mContext.startActivity(i);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
