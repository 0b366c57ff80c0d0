/*
 * Displays a record's web page in a browser layout under a toolbar, with share and delete icons in
 * the top bar. getBundleExtras reads the title, URL, record id (sgrId), share flag (sgrCheck) and
 * bottom-bar flag from the launching intent, and initViewsAndEvents uses those fields to set up
 * the bar and load the page. Share posts sgrId and opens a share sheet built from the reply.
 * Delete asks for confirmation, posts sgrId, and on code 200 returns RESULT_OK and closes.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

public class CzjlDetailActivity extends BaseActivity {
    /**
     * Controls the first right-hand icon: only the exact value "1" shows it.
     */
    String sgrCheck;
    /**
     * Callers must put the URL, title and bottom-bar flag under these public keys for
     * getBundleExtras to find them.
     */
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    private String mWebUrl = null;
    private String mWebTitle = null;
    private boolean isShowBottomBar = false;
    /**
     * Record id sent by both the share and the delete requests.
     */
    String sgrId;
    @BindView(R.id.common_toolbar)
    Toolbar mToolBar = null;

    @BindView(R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout = null;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_web;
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
    protected void getBundleExtras(Bundle extras) {
        // Values come from getIntent() rather than from the extras argument, so missing keys leave
        // the strings null.
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        mWebUrl = getIntent().getStringExtra(BUNDLE_KEY_URL);
        sgrId = getIntent().getStringExtra("sgrId");
        sgrCheck = getIntent().getStringExtra("sgrCheck");
        // Without the key, the flag defaults to false and the browser controller is hidden.
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        if (null != mToolBar) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView topbar_title = (TextView) this.findViewById(R.id.topbar_title);
        topbar_title.setText(mWebTitle);

        // null, "" and any value other than "1" (e.g. "0") hide the share icon; "1" shows it.
        if(TextUtils.isEmpty(sgrCheck)){
            topbar_right_iv1.setVisibility(View.GONE);
        }else if(sgrCheck.equals("1")){
            topbar_right_iv1.setVisibility(View.VISIBLE);
            topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share_yunke);
        }else {
            topbar_right_iv1.setVisibility(View.GONE);
        }
        topbar_right_iv2.setVisibility(View.VISIBLE);
        // This runs in every case, so when sgrCheck is "1" the icon ends up as ic_jl_share2,
        // replacing the one set just above.
        topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share2);
        topbar_right_iv2.setImageResource(R.mipmap.ic_jl_delete);

        if (!CommonUtils.isEmpty(mWebUrl)) {
            // 如果用户地址没带http://，给其默认加上
            if (!mWebUrl.startsWith("http")) {
                mBrowserLayout.loadUrl(this, "http://" + mWebUrl);
            } else {
                // loadUrl
                mBrowserLayout.loadUrl(this, mWebUrl);
                MLog.ce("loadurl  "+mWebUrl);
            }
        } else {
            showToast("获取URL地址失败");
        }

        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed only after the base teardown, which needs mBrowserLayout to be
        // still set at that point.
        mBrowserLayout.getWebView().onDestroy();
    }

    @OnClick({R.id.topbar_right_iv1, R.id.topbar_right_iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                share(sgrId);
                break;
            case R.id.topbar_right_iv2:
                // Deletion needs an explicit confirm; cancel does nothing and the page stays open.
                MyDialog.showConfimDidalog(mContext, "是否删除?", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String s) {
                        // The loading dialog shown here is hidden by delMsg's success or error
                        // callback, so both paths must keep hideLoadingDialog.
                        showLoadingDialog("");
                        delMsg(sgrId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Sends the delete request; success means commEntry.code == 200. Any other code shows the
     * server's msg and keeps the page open.
     */
    void delMsg(String sgrId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sgrId", sgrId);
        OkGoUtils.post("delMsg", ApiConstants.URL_DELGROWTHRECORD, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // RESULT_OK tells the launching screen that the record is gone before this
                    // activity closes.
                    setResult(Activity.RESULT_OK);
                    finish();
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
     * Fetches share data for sgrId and, when JSonUtil reports success, passes the share URL, icon
     * and title to OneKeyShare. No loading dialog is shown, and a failure produces no message
     * beyond the base onError.
     */
    void share(String sgrId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sgrId", sgrId);
        OkGoUtils.post("sgrId", ApiConstants.URL_CZXQFX, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                if (JSonUtil.getIsSuccess(mContext, json)) {
                    GrowthRecord record = JSonUtil.getShareGrowthRecord(json);
                    String shareUrl = record.getShareUrl();
                    OneKeyShare.showShare(mContext, null, "", record.getShareIcon(), shareUrl, record.getShareTitle());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
