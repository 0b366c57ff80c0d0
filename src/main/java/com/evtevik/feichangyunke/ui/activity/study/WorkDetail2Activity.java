/*
 * Shows a web page in a BrowserLayout2, with a title bar, a "举报" (report) action and a submit
 * button for one examination. getBundleExtras reads the title, URL, finish flag, examination id
 * and bottom-bar flag from the launching intent, and initViewsAndEvents uses them to set up the
 * toolbar, show or hide the submit button, load the URL and set the browser controller's
 * visibility. Submitting opens SubmitWorkActivity with request code 256. When that returns
 * RESULT_OK, the page reloads, the submit button is hidden and RESULT_OK is passed back to this
 * activity's own caller.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;

public class WorkDetail2Activity extends BaseAppCompatActivity {

    /**
     * These intent extra keys must be used by callers when they start this activity; the literal
     * keys "isFinish" and "examinationId" are read as well.
     */
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";


    /**
     * 是否显示底部控制栏
     */
    private boolean isShowBottomBar = false;
    /**
     * WEB
     **/
    @BindView(R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout;
    private String mWebUrl = null;
    private String mWebTitle = null;


    @BindView(R.id.common_toolbar)
    Toolbar mToolBar = null;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Both are read from the intent. isFinish equal to "0" means the work is still open;
     * initViewsAndEvents calls isFinish.equals, so the intent must carry this extra.
     */
    String isFinish;
    String examinationId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        /*
         * 获取标题
         */
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        /**
         * 获取 URL
         */
        mWebUrl = getIntent().getStringExtra(BUNDLE_KEY_URL);
        isFinish = getIntent().getStringExtra("isFinish");
        examinationId = getIntent().getStringExtra("examinationId");
        /**
         * 是否显示控制栏
         */
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViewsAndEvents() {
        // Tints the system bar with the primary drawable before the toolbar is set up.
        setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        // 将标题栏 替换 ActionBar
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            // 显示 back 返回键
            getSupportActionBar().setHomeButtonEnabled(true);
            // 显示 标题栏的 返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // 去除 title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // 标题文字
        TextView title = (TextView) findViewById(R.id.topbar_title);
        title.setText(mWebTitle);

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("举报");
        // Only the exact string "0" shows the submit button; any other value hides it.
        if (isFinish.equals("0")) {
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
        }
        // When the URL is null or empty, a toast is shown and nothing is loaded.
        if (CommonUtils.isEmpty(mWebUrl)) {
            showToast("获取URL地址失败");
        } else {
            // 加载网页
            if (!mWebUrl.startsWith("http")) {
                mBrowserLayout.loadUrl(this, "http://" + mWebUrl);
            } else {
                mBrowserLayout.loadUrl(this, mWebUrl);
                MLog.ce("loadurl  " + mWebUrl);
            }
        }
        // 是否显示控制栏
        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }

    }

    @OnClick({R.id.topbar_right_text, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.topbar_right_text:
                // Report opens ReportActivity with no extras, so it is not told which examination
                // it concerns.
                readyGo(ReportActivity.class);
                break;
            case R.id.tv_confirm:
                Bundle bu = new Bundle();
                bu.putString("examinationId", examinationId);
                // Request code 256 is the value onActivityResult checks for to recognise a
                // completed submission.
                readyGoForResult(SubmitWorkActivity.class, 256, bu);
                break;
        }
    }

    /**
     * 销毁 WebView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the base class has finished its own onDestroy.
        if (mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the submit request is handled; cancellations and other
        // request codes are ignored.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            mBrowserLayout.getWebView().reload();
            // This logging requires the result intent to carry a parcelable ArrayList under
            // "list".
            MLog.ce("da" + data.getExtras().getParcelableArrayList("list").toString());
            tv_confirm.setVisibility(View.GONE);
            // Passing RESULT_OK upward lets the screen that opened this one know that a submission
            // happened.
            setResult(RESULT_OK);
        }
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workdetail2;
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }


    @Override
    protected View getLoadingTargetView() {
        // No view is given as a loading target, and the network and event hooks below are left
        // empty.
        return null;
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


}
