/*
 * Password-change screen that reads the stored "mobile" value and drives a 60-second countdown on
 * the get-code label. On login it checks the code field first, then the password field, toasting
 * each field's hint when it is empty. It also hosts GrowthRecordTypeActivity, a single-choice list
 * built from the growth_record_type string array that returns the chosen type to its caller as the
 * activity result.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordTypeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Built once in initViewsAndEvents and reused for every tap on the get-code label.
     */
    CountDownTimer countDownTimer;
    String phone;
    CountDownTimer timer;

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("修改密码");
        phone = FileUtil.getString(mContext, "mobile");
        // The timer lasts 60000 ms and ticks every 1000 ms. The label shows whole seconds left, so
        // a tick with 45000 ms remaining shows 45. When it finishes, the label is reset and made
        // clickable again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvCode.setText(String.format("%dS后重新获取", l / 1000));
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取");
                tvCode.setClickable(true);
            }
        };
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @OnClick({R.id.login, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Making the label unclickable before starting keeps repeat taps from restarting
                // the countdown. onFinish undoes this.
                tvCode.setClickable(false);
                countDownTimer.start();
                break;
            case R.id.login:
                String cCode = etCode.getEditableText().toString();
                String cPwd = etPwd.getEditableText().toString();
                // Only the first empty field is reported. Its hint doubles as the message, so the
                // hint text in the layout must stay meaningful.
                if (TextUtils.isEmpty(cCode)) {
                    showToast(etCode.getHint().toString());
                    return;
                } else if (TextUtils.isEmpty(cPwd)) {
                    showToast(etPwd.getHint().toString());
                    return;
                }
                break;
        }
    }


    /**
     * Lets the user pick exactly one growth record type and returns it with RESULT_OK. Pressing
     * confirm with nothing selected only shows a toast.
     */
    public static class GrowthRecordTypeActivity extends BaseActivity {
        public static final String GROWTH_RECORD_TYPE = "growth_record_type";
        @BindView(R.id.topbar_title)
        TextView topbarTitle;
        @BindView(R.id.topbar_right_text)
        TextView topbar_right_text;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        private GrowthRecordTypeAdapter adapter;
        private GrowthRecordType type;

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.activity_recycler;
        }

        @Override
        protected boolean isApplyStatusBarTranslucency() {
            return false;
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
        protected void onPubEvent(EventCenter eventCenter) {

        }

        @Override
        protected void initViewsAndEvents() {
            topbarTitle.setText("选择记录类型");
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
            topbar_right_text.setVisibility(View.VISIBLE);
            topbar_right_text.setText("确定");
            adapter = new GrowthRecordTypeAdapter(this);

            // Type ids are 1-based in array order, so the first string gets id 1 and the third
            // gets id 3.
            List<String> children = Arrays.asList(getResources().getStringArray(R.array.growth_record_type));
            List<GrowthRecordType> list = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                String s = children.get(i);
                GrowthRecordType type = new GrowthRecordType(s, i + 1, false);
                list.add(type);
            }
            adapter.addAll(list);
            recyclerView.setAdapter(adapter);
            // Every item is unchecked before the tapped one is checked and stored, which keeps the
            // choice single. The whole list is then redrawn.
            adapter.setOnItemChildClickListener((view, position) -> {
                for (GrowthRecordType type1 : adapter.getList()) {
                    type1.setCheck(false);
                }
                GrowthRecordType type2 = adapter.getBean(position);
                type2.setCheck(true);
                type = type2;
                adapter.notifyDataSetChanged();
            });
        }

        @OnClick(R.id.topbar_right_text)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.topbar_right_text:
                    if (type == null) {
                        showToast("请选择记录类型");
                        return;
                    }
                    // The chosen type is put into the launching intent and sent back.
                    // GrowthRecordType must stay Parcelable or Serializable for this putExtra call
                    // to compile.
                    Intent intent = getIntent();
                    intent.putExtra(GROWTH_RECORD_TYPE, type);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }

        @Override
        protected void getBundleExtras(Bundle extras) {

        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

        @Override
        protected boolean toggleOverridePendingTransition() {
            return false;
        }

        @Override
        protected TransitionMode getOverridePendingTransitionMode() {
            return null;
        }
    }
}
