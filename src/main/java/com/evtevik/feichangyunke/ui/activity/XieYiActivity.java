/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. Its title and address
 * come from two overridable hooks, getPageTitle and getPageUrl, so a subclass can show another
 * page from the same PrivateInfo. The PrivateInfo comes from the "privateinfo" extra; when that is
 * absent, URL_PRIVATEURL is fetched and its data is used instead. Either way, load picks the
 * address through getPageUrl and shows a toast instead of loading when the address is empty.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.PrivateUrlEntity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 用户协议。地址来自 "privateinfo"（PrivateUrlEntity.PrivateInfo）；没有传入时先向服务器取协议地址。
 */
public class XieYiActivity extends BaseActivity {

    PrivateUrlEntity.PrivateInfo privateInfo;
    LollipopFixedWebView webView;

    /**
     * Subclasses override this and getPageUrl; fetching, loading and cleanup stay shared.
     */
    protected String getPageTitle() {
        return "用户协议";
    }

    protected String getPageUrl(PrivateUrlEntity.PrivateInfo info) {
        return info.getAgreementUrl();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        privateInfo = (PrivateUrlEntity.PrivateInfo) extras.getSerializable("privateinfo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText(getPageTitle());
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        if (privateInfo != null) {
            load(privateInfo);
        } else {
            getPrivateUrl();
        }
    }

    void load(PrivateUrlEntity.PrivateInfo info) {
        String url = getPageUrl(info);
        if (TextUtils.isEmpty(url)) {
            showToast("获取URL地址失败");
        } else {
            webView.loadUrl(url);
        }
    }

    //获取协议地址
    void getPrivateUrl() {
        OkGoUtils.get("getPrivateUrl", false, ApiConstants.URL_PRIVATEURL, new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                PrivateUrlEntity entity = GsonUtils.fromJson(s.body(), PrivateUrlEntity.class);
                // The code is compared as the string "200". A reply without data shows the
                // server's message and loads nothing.
                if ("200".equals(entity.getCode()) && entity.getData() != null) {
                    load(entity.getData());
                } else {
                    showToast(entity.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity itself so it does not outlive the page.
        webView.destroy();
        super.onDestroy();
    }
}
