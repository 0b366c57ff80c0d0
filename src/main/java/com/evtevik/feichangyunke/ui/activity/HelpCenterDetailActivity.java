/*
 * Shows one help article. The title and id come from the launch extras, and the title fills the
 * top bar. The id is sent in a GET request whose 200 reply supplies the article title and HTML
 * body. The body renders in a web view, and after each page load a script limits image widths to
 * the view. The web view is set up before the request, so the client and JavaScript are ready when
 * content arrives.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HelpCenterDetailEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class HelpCenterDetailActivity extends BaseActivity
{
    String id;
    String title;

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_body)
    LollipopFixedWebView tv_body;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_helpdetail;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter)
    {

    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // Reads both keys without checking extras for null; a missing key leaves its field null.
        title = extras.getString("title");
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents()
    {
        // Order matters: the web view client must be set before getInfo loads the body, so that
        // onPageFinished can resize images.
        topbarTitle.setText(title);
        initWebView();
        getInfo();
    }

    private void initWebView()
    {
        // JavaScript must stay enabled because imgReset runs its script through a javascript: URL;
        // pages load without cache.
        tv_body.getSettings().setJavaScriptEnabled(true);
        tv_body.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tv_body.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tv_body.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tv_body.getSettings().setAppCacheEnabled(true);
        tv_body.getSettings().setDomStorageEnabled(true);
        tv_body.getSettings().setDefaultTextEncodingName("utf-8");
        tv_body.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView webView, String s)
        {
            super.onPageFinished(webView, s);
            // Runs after every finished load, including the loadDataWithBaseURL call in getInfo.
            imgReset();
        }
    }

    // Scales images in the loaded page down to the view width
    private void imgReset()
    {
        tv_body.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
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

        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
    }


    /**
     * Shows a loading dialog, fetches the article by id, and hides the dialog on either outcome.
     * The response is parsed twice: once for the status code and once for the detail entry.
     */
    void getInfo() {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.get("getInfo", ApiConstants.URL_GETHELPINFO, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String responses = response.body();
                CommEntry ce = JSonUtil.pramCommJson(responses);
                // For any code other than 200, the title and body stay empty and no message is
                // shown.
                if (ce.code == 200) {
                    HelpCenterDetailEntry entry = JSonUtil.pramCommHelpDetail(responses);
                    tv_title.setText(entry.title);
                    // A null base URL loads the HTML as given, in UTF-8, with no history URL.
                    tv_body.loadDataWithBaseURL(null, entry.body, "text/html", "UTF-8", null);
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
