/*
 * Changes the bound phone number in two steps, chosen by the "type" extra. In step "1" the user
 * types a new number; "下一步" checks it and relaunches this activity as step "2" with that number,
 * then finishes the current one. Step "2" shows the number masked, requests an SMS code at once
 * and locks the resend button for 60 seconds. "完成" then checks the code and password and posts
 * them through setPwd. On success, disList caches the first discover entry's theme data and opens
 * MainActivity. The extras fill tel and type, which later clicks read, and each request's
 * callbacks hide the loading dialog.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 修改手机号码
 */
public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * In step "2" this holds the number entered in step one; type is "1" or "2" and picks both the
     * layout and what the right-text click does.
     */
    String tel;
    String type;
    /**
     * Created in initViewsAndEvents and restarted on every code request, so no new code can be
     * requested until it finishes.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetephone;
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

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be missing; a null type makes the string switch in initViewsAndEvents
        // throw NullPointerException.
        type = extras.getString("type");
        tel = extras.getString("tel");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改绑定手机号");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // Counts down 60 s in 1 s ticks. Integer division shows whole seconds, so 59 500 ms left
        // displays "59s后重试".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and makes the button clickable again, which re-enables the
                // tv_get_code branch of onViewClicked.
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        // Any other value matches neither case and leaves both panels as the layout defines them.
        switch (type) {
            case "1":
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                topbar_right_text.setText("下一步");
                break;
            case "2":
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                tv_tel.setText(String.format("请输入%s收到的短信验证码", replace(tel)));
                // Step two requests a code as soon as it opens, so the button starts locked and
                // the countdown is already running.
                getCode(tel);
                tvGetCode.setClickable(false);
                countDownTimer.start();
                topbar_right_text.setText("完成");
                break;
        }
    }

    // 手机号只保留前三位和后三位，中间用*代替
    private String replace(String tel) {
        StringBuffer sb = new StringBuffer(tel);
        int length = sb.length();
        // Numbers of six characters or fewer come back unchanged. For "13812345678" (length 11),
        // five stars replace indexes 3 to 7, which gives "138*****678".
        if (length > 6) {
            String str = "";
            for (int i = 0; i < length - 6; i++) {
                str = str + "*";
            }
            sb.replace(3, length - 3, str);
            tel = sb.toString();
        }

        return tel;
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
            // The orientation is set before super.onCreate, and any exception is swallowed so the
            // activity still starts.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.topbar_right_text, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Each empty field shows its own hint as the toast. A number shorter than 11
                // characters is rejected, while longer input passes.
                if (type.equals("1")) {
                    String tel_new = etTel.getEditableText().toString();
                    if (TextUtils.isEmpty(tel_new)) {
                        showToast(etTel.getHint().toString());
                        return;
                    }

                    if (tel_new.length() < 11) {
                        showToast("请输入正确的手机号!");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("tel", tel_new);
                    // This screen is finished after it starts its step-two copy, so Back does not
                    // return to number entry.
                    readyGo(UpdatePhoneActivity.class, bundle);
                    finish();
                } else if (type.equals("2")) {
                    String code = etCdoe.getEditableText().toString();
                    String pwd = et_pwd.getEditableText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast(etCdoe.getHint().toString());
                        return;
                    }

                    if (TextUtils.isEmpty(pwd)) {
                        showToast(et_pwd.getHint().toString());
                        return;
                    }
                    // setPwd's onSuccess or onError hides this dialog.
                    showLoadingDialog("");
                    setPwd(tel, code, pwd);
                }
                break;
            case R.id.tv_get_code:
                // This click path has no check that tel is set; the button is locked until the
                // timer finishes.
                showLoadingDialog("");
                // getCode's callbacks hide the dialog shown just above.
                getCode(tel);
                tvGetCode.setClickable(false);
                countDownTimer.start();
                break;
        }
    }

    void getCode(String tel) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        // Posts the phone under the "getCode" tag. A reply with any code other than 200 shows the
        // server message and finishes the screen, so the user must start over. A network error
        // only hides the dialog and leaves the countdown running.
        OkGoUtils.post("getCode", ApiConstants.URL_GETSETPASSWORDCODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code != 200) {
                    showToast(commEntry.msg);
                    finish();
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
     * Posts phone and code and calls setPwd only when the reply code is 200; any other code
     * produces no message.
     */
    void CheckCode(String tel, String code, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        OkGoUtils.post("CheckCode", ApiConstants.URL_CHECKCHANGEPHONECODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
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

    void setPwd(String tel, String code, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        params.put("newPassword", pwd);
        // Sends phone, code and newPassword under the same "CheckCode" tag that CheckCode uses. A
        // 200 reply moves on to disList; any other reply shows the server message.
        OkGoUtils.post("CheckCode", ApiConstants.URL_SETPASSWORDE, params, null, new StringCallback() {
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
     * Fetches discover entries with type 0. A 200 reply opens MainActivity, while any other code
     * opens nothing. A network error still opens MainActivity, and this activity is never finished
     * here.
     */
    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                if (discoverEntry.commEntry.code == 200) {
                    // An empty list skips the theme caching but still navigates.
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
