/*
 * Runs a two-step password change for the phone number passed in the extras, with one instance of
 * this screen for each step. With type "1" it shows the code section, lets the user request an SMS
 * code, and on the top-bar button starts a new instance with type "2" that carries the phone and
 * the typed code. The type "2" instance checks that both new-password fields match and posts
 * phone, code and new password. On a 200 reply it loads the discover list, stores its first entry
 * as theme data and opens MainActivity. Replies arrive in OkGo callbacks that hide the loading
 * dialog opened before each request.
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

public class UpdatePwd2Activity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    String type;//1输入验证码 2设置新密码
    /**
     * Phone number from the extras; it is shown masked in step one and sent with both requests.
     */
    String tel;
    /**
     * Only set in the step-two instance, where it holds the code typed in step one; nothing checks
     * it until updatePwd sends it.
     */
    String code;

    CountDownTimer countDownTimer;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // All three values come from the starting Bundle; a type other than "1" or "2" matches
        // neither case below, so both sections keep their layout visibility.
        type = extras.getString("type");
        tel = extras.getString("tel");
        code = extras.getString("code");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updetepwd2;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改登录密码");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // Sixty-second cooldown that ticks once a second. onTick gets the remaining milliseconds,
        // so 42,300 ms left shows 42 through integer division. onFinish makes the label clickable
        // again, undoing setClickable(false) in onViewClicked.
        countDownTimer=new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(String.format("%ds后重试",l/1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };

        switch (type){
            case "1":
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                topbar_right_text.setText("下一步");
                tvTel.setText(String.format("我们将发送验证码到您当前绑定的手机 %s",replace(tel)));
                break;
            case "2":
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                topbar_right_text.setText("完成");
                break;
        }

    }

    /**
     * Keeps the first three and last three characters and masks the rest. For 13812345678 (length
     * 11), the characters at indexes 3 through 7 become five asterisks, giving 138*****678.
     * Numbers of six characters or fewer are returned unchanged.
     */
    private String replace(String tel) {
        StringBuffer sb = new StringBuffer(tel);
        int length=sb.length();
        if(length>6){
            String x="";
            for (int i = 0; i < length-6; i++) {
                x= x + "*";
            }
            sb.replace(3, length-3, x);
            tel=sb.toString();
        }
        return tel;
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate so the layout is built in that
            // orientation; any exception from the request is swallowed.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.topbar_right_text, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                switch (type){
                    case "1":
                        // Only emptiness is checked here; the code goes to the server only through
                        // updatePwd in step two.
                        String inputCode=etCdoe.getEditableText().toString();
                        if(TextUtils.isEmpty(inputCode)){
                            // The field's hint doubles as the prompt shown for empty input; step
                            // two reuses this for both password fields.
                            showToast(etCdoe.getHint().toString());
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("tel",tel);
                        bundle.putString("code",inputCode);
                        // The next step is this same class with type "2"; finishing removes the
                        // step-one screen from the back stack.
                        readyGo(UpdatePwd2Activity.class, bundle);
                        finish();
                        break;
                    case "2":
                        String pwd1=etNewPwd1.getEditableText().toString();
                        String pwd2=etNewPwd2.getEditableText().toString();
                        if(TextUtils.isEmpty(pwd1)){
                            showToast(etNewPwd1.getHint().toString());
                            return;
                        }
                        if(TextUtils.isEmpty(pwd2)){
                            showToast(etNewPwd2.getHint().toString());
                            return;
                        }

                        // The two entries must match exactly, character for character, including
                        // case and whitespace.
                        if(!pwd1.equals(pwd2)){
                            showToast("2次输入的密码不正确!");
                            return;
                        }

                       // The dialog opened here is closed in either updatePwd callback.
                       showLoadingDialog("");
                        updatePwd(tel,code,pwd1);
                        break;
                }
                break;
            case R.id.tv_get_code:
                // The label stays unclickable until the timer's onFinish, whether or not the
                // request succeeds, because the countdown starts before the request is sent.
                tvGetCode.setClickable(false);
                countDownTimer.start();
                showLoadingDialog("");
                getCode(tel);
                break;
        }
    }

    /**
     * Posts only the phone; neither callback reads the reply body, so no server message reaches
     * the user here.
     */
    void getCode(String phone){
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGoUtils.post("getCode", ApiConstants.URL_GETUPDATEPASSWORDCODE, params, null, new StringCallback() {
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

    void updatePwd(String phone,String code,String newPassword){
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("newPassword", newPassword);
        OkGoUtils.post("updatePwd", ApiConstants.URL_UPDATEPASSWORDE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry=JSonUtil.pramCommJson(response.body());
                // A 200 code in the parsed common reply means success; any other code shows the
                // server's msg and leaves the user on this screen.
                if(entry.code==200){
                    disList();
                }else {
                    showToast(entry.msg);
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
     * Fetches the type "0" discover list after a successful change. With code 200, the first
     * entry's flashColour is saved under theme_color and the whole entry under theme_img, then
     * MainActivity opens. An empty list skips only the saving. A non-200 code opens nothing, while
     * a network error still opens MainActivity.
     */
    void disList(){
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                if (discoverEntry.commEntry.code == 200) {
                    if (discoverEntry.list.size() > 0) {
                        DiscoverEntry discoverEntry1 = discoverEntry.list.get(0);
                        String color = discoverEntry1.flashColour;
                        FileUtil.saveString(mContext, "theme_color", color);
                        FileUtil.saveSerializable(mContext, "theme_img", discoverEntry1);
                    }

                    readyGo(MainActivity.class);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                readyGo(MainActivity.class);

            }
        });
    }
}
