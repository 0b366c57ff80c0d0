/*
 * Collects a search text and hands it back to the caller as the "edit_info" result. The top-right
 * confirm text and the Enter key both go through toSearch, which returns the current text with
 * RESULT_OK and finishes. Cancel finishes without setting a result. A text watcher keeps a live
 * character count shown against 200.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

/**
 * 输入搜索内容
 */
public class GetEditInfoActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_info)
    EditText etInfo;

    String info;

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
        topbarTitle.setText("搜索 ");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("确认");

        info = "";
        etInfo.setText(info);
        // The selection is set to the text length, which places the cursor after any preset text.
        etInfo.setSelection(info.length());

        // The watcher is added after setText, so the counter keeps its layout text until the first
        // edit.
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200; five characters, for example,
                // give "5/200".
                tvCount.setText(String.format("%d/200", s.length()));
            }
        });
        etInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN limits the search to one call per press. The matching
                // key-up returns false and is not handled here.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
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
        return R.layout.activity_editinfo;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "" default covers a missing extra.
        info = extras.getString("info", "");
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
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.topbar_right_text, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Cancel finishes without setResult, so the caller receives the default canceled result
        // and no "edit_info" extra.
        switch (view.getId()) {
            case R.id.topbar_right_text:
                toSearch();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void toSearch() {
        // The text is returned exactly as typed, with no trimming. An empty box still returns
        // RESULT_OK with an empty string.
        String sc = etInfo.getEditableText().toString();
        Intent i = new Intent();
        i.putExtra("edit_info", sc);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
