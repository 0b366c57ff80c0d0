/*
 * Lets the user pick one of two ways to change the password. The first option opens
 * UpdatePwd1Activity directly. The second forwards the phone number from the "tel" extra to
 * UpdatePwd2Activity, but only when that number is non-empty. The companion ViewBinding class
 * fills topbarTitle and routes both option clicks to onViewClicked.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

public class ChoosePwdTypeActivity extends BaseActivity {

    /**
     * Phone number read from the launching extras; an empty value means no phone is bound, which
     * blocks the second option.
     */
    String tel;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        tel = extras.getString("tel");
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_choosepwdtype;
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("选择修改方式");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        // Portrait is requested before the base onCreate runs, and any exception from the request
        // is swallowed, so the screen still opens even if the orientation request fails.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }

        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                readyGo(UpdatePwd1Activity.class);
                break;
            case R.id.tv_2:
                // Any non-empty tel passes, e.g. a bound number is forwarded; "" falls through to
                // the toast telling the user that phone verification is unavailable.
                if (tel.length() > 0) {
                    Bundle bundle1 = new Bundle();
                    // UpdatePwd2Activity receives both keys, "type" as the fixed string "1" and
                    // "tel" as the bound number.
                    bundle1.putString("type", "1");
                    bundle1.putString("tel", tel);
                    readyGo(UpdatePwd2Activity.class, bundle1);
                } else {
                    showToast("您未绑定手机,不能使用手机验证修改!");
                }

                break;
        }
    }
}
