/*
 * Shows one recommended article and its social actions. The article's HTML is fetched by
 * recommendId, wrapped by setWebVIewImage and rendered in the tv_ques WebView. After each page
 * load, MyWebViewClient injects scripts that resize images and send image taps through the
 * JavascriptInterface bridge to a photo preview. Related items and the first comment page load at
 * the same time as the details. Like, collect, comment and share actions post to the server, and
 * like and collect update their counts locally by parsing the checkbox text with parseCount, the
 * inverse of getSeeCount. Links inside the article open in the BrowserLayout2 overlay, and
 * onBackPressed closes it.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CommendEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.CommendAdapter;
import com.evtevik.feichangyunke.ui.adapter.RecommendsAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

import java.math.BigDecimal;
import java.util.ArrayList;

import me.jingbin.web.ByWebChromeClient2;

/**
 * The activity is the OnTouchListener only so that it can be set on tv_ques in initWebView;
 * onTouch returns false, so the WebView still receives every touch.
 */
public class RecommendsDetailActivity extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tv_ques;
    @BindView(R.id.cb_zan)
    CheckBox cb_zan;

    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;//收藏数量
    @BindView(R.id.tv_pl)
    TextView tv_pl;//评论标题
    @BindView(R.id.tv_pl_count)
    TextView tv_pl_count;//评论个数
    @BindView(R.id.tv_coll)
    TextView tv_coll;//点赞个数
    @BindView(R.id.tv_look)
    TextView tv_look;//查看个数
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.et_info)
    TextView et_info;

    @BindView(R.id.rv_tj)
    RecyclerView rv_tj;
    @BindView(R.id.rv_pl)
    RecyclerView rv_pl;

    @BindView(R.id.common_web_browser_layout)
    BrowserLayout2 common_web_browser_layout;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;



    /**
     * Holds the last detail response that passed JSonUtil.getIsSuccess. The share button does
     * nothing while it is null, for example before getDetails returns.
     */
    RecommendsEntry entry;

    RecommendsAdapter recommendsAdapter;
    CommendAdapter commendAdapter;

    /**
     * Key for every request on this screen. Unlike type, it has no default value.
     */
    String recommendId;
String type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        recommendId=extras.getString("recommendId");
         // Defaults to "0" when the caller omits "type". The related-item click in
         // initViewsAndEvents passes only recommendId, so a detail screen opened from there asks
         // for related items of type "0".
         type=extras.getString("type","0");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommendsdetail;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter event) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The right top-bar icon becomes the share button, which onViewClicked handles.
        topbarTitle.setText("内容详情");
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share_yunke);
        initWebView();

        // The overlay starts visible on a blank page, and getDetails hides it once the article
        // arrives. Until then the overlay and tv_ques show at the same time.
        common_web_browser_layout.hideBrowserController();
        common_web_browser_layout.loadUrl(this,"about:blank");
        common_web_browser_layout.setVisibility(View.VISIBLE);
        // This client extends the MyWebViewClient set in initWebView, because a WebView keeps
        // only the last client set. Tapping a link in the article does not navigate inside
        // tv_ques. The link opens in the browser layout instead, and tv_ques is hidden;
        // onBackPressed relies on that hidden state.
        tv_ques.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.ce(url);
                common_web_browser_layout.setVisibility(View.VISIBLE);
                tv_ques.setVisibility(View.GONE);
                common_web_browser_layout.loadUrl(RecommendsDetailActivity.this,url);
                return true;
            }
        });
        final ByWebChromeClient2 client = new ByWebChromeClient2(this, tv_ques);
        tv_ques.setWebChromeClient(client);
        // Shows a blank page until the article HTML replaces it. Each finished load, this one
        // included, runs the image scripts in MyWebViewClient.onPageFinished.
        tv_ques.loadUrl("about:blank");

        recommendsAdapter = new RecommendsAdapter(mContext, mScreenWidth);
        recommendsAdapter.setOnItemClickListener(new RecommendsAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Opens a new instance of this same activity for the tapped item, so detail
                // screens can stack.
                String  id = recommendsAdapter.getList().get(position).recommendId;
                Bundle bundle=new Bundle();
                bundle.putString("recommendId",id);
                readyGo(RecommendsDetailActivity.class,bundle);
            }
        });
        rv_tj.setAdapter(recommendsAdapter);

        commendAdapter = new CommendAdapter(mContext, mScreenWidth);
        rv_pl.setAdapter(commendAdapter);
        // One loading dialog covers three parallel requests. getDetails, getRelevan and
        // findcomment each call hideLoadingDialog on success, so the dialog closes when the first
        // of them returns, not when the article is ready.
        showLoadingDialog("");
        getDetails(recommendId);

        getRelevan();
        // Requests comment page "1", with the page size of 10 fixed in findcomment.
        findcomment(recommendId,"1");

    }
 @Override
    public void onBackPressed() {
     // A hidden tv_ques means a link is open in the overlay. The first Back returns to the article
     // without unloading the overlay's page, and the next Back leaves the activity.
     if(tv_ques.getVisibility()==View.GONE){
         tv_ques.setVisibility(View.VISIBLE);
         common_web_browser_layout.setVisibility(View.GONE);
     }else {
         super.onBackPressed();
     }
    }
    private void initWebView() {
        // JavaScript must be on for the scripts injected by imgReset and addImageClickListener,
        // and for the "imagelistner" bridge.
        tv_ques.getSettings().setJavaScriptEnabled(true);// 启用JS
        // LOAD_NO_CACHE makes the WebView ignore its HTTP cache for loads, so linked resources are
        // fetched from the network each time.
        tv_ques.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses the JVM's http.agent system property as the user agent instead of the WebView
        // default.
        tv_ques.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tv_ques.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        tv_ques.getSettings().setAppCacheEnabled(true);
        tv_ques.getSettings().setDomStorageEnabled(true);
        tv_ques.getSettings().setDefaultTextEncodingName("utf-8");
        tv_ques.setWebViewClient(new MyWebViewClient());
        tv_ques.setOnTouchListener(this);
        // The name "imagelistner" must match window.imagelistner in the script built by
        // addImageClickListener, or image taps reach nothing.
        tv_ques.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
    }
    private void addImageClickListener() {
        // Gives an onclick handler to each img element that exists when the script runs. Images
        // added to the page later get no handler until the next page load runs the script again.
        tv_ques.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }
    private void imgReset() {
        // Sets the same max-width 100% and auto height that the CSS from setWebVIewImage applies,
        // so images also fit on pages loaded without that wrapper, such as tapped links.
        tv_ques.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    /**
     * Wraps an HTML fragment in a full page with a device-width, no-zoom viewport and CSS that
     * limits img and table width to the screen. The fragment is inserted as raw HTML. For example,
     * "<p>hi</p>" becomes "<html><head>…</head><body><p>hi</p></body></html>".
     */
    public static String setWebVIewImage(String url) {
        StringBuilder value = new StringBuilder();
        String str = url;
        value.append("<html><head>");
        //按设备宽度显示，禁止缩放
        value.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        //根据手机屏幕适配图片
        value.append("<style>img{max-width: 100%; width:auto; height:auto;}</style>");
        value.append("<style>table{max-width: 100%; width:auto; height:auto;}</style>");
        value.append("</head><body>");
        value.append(str);
        value.append("</body></html>");

        String data = value.toString();

        return data;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 当屏幕方向改变时，调用该方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            // Locks the screen to portrait before super.onCreate. Any exception is swallowed so
            // that the activity still starts.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏显示
        }catch (Exception e){}
        super.onCreate(savedInstanceState);

    }
    /**
     * Fills the title, the article and every counter from one response. The body must pass
     * JSonUtil.getIsSuccess and the parsed code must be 200. Otherwise the views keep their layout
     * defaults.
     */
    void getDetails(String recommendId) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("recommendId", recommendId);
        OkGoUtils.post("getDetails", ApiConstants.URL_GETRECOMMENDDETAIL, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    entry = JSonUtil.pramLoginRecommendsDetail(response.body());
                    if (entry != null && entry.commEntry.code == 200) {
                        tv_title.setText(entry.recommendTitle);

                        // With a null base URL, the fragment loads as inline data. When it
                        // finishes, onPageFinished injects the image scripts, and the overlay
                        // shown since initViewsAndEvents is hidden on the next line.
                        tv_ques.loadDataWithBaseURL(null, setWebVIewImage(entry.recommendDescription), "text/html", "UTF-8", null);
                        common_web_browser_layout.setVisibility(View.GONE);
                        // Each count goes through getSeeCount. The checkbox texts must stay in
                        // that format because collect, fabulou and their undo methods read them
                        // back with parseCount.
                        tv_look.setText(getSeeCount(entry.lookCount));//查看
                        tv_coll.setText(getSeeCount(entry.fabulousCount));//点赞
                        // tv_collect, tv_coll and tv_pl_count are set only here. Later like and
                        // collect toggles change only the checkbox texts.
                        tv_collect.setText(getSeeCount(entry.collectionCount));
                        tv_pl.setText(String.format("共%s条评论", getSeeCount(entry.commentCount)));
                        tv_pl_count.setText(getSeeCount(entry.commentCount));

                        // setChecked does not fire the @OnClick handler, so restoring the server's
                        // like state sends no request.
                        cb_zan.setChecked(entry.isFabulous);
                        cb_zan.setText(getSeeCount(entry.fabulousCount));

                        cb_collect.setText(getSeeCount(entry.collectionCount));
                        cb_collect.setChecked(entry.isCollection);

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Posts a comment. On code 200 it clears the input and reloads comment page 1 so the new
     * comment shows. Otherwise it shows the server's msg. The caller shows the loading dialog, and
     * both outcomes hide it.
     */
    void send(String rid,String comment) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        loginParams.put("comment", comment);
        OkGoUtils.post("send", ApiConstants.URL_COMMENTRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code==200){
                    et_info.setText("");
                    findcomment(rid,"1");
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
     * Runs after the click has already checked cb_collect. On a non-200 code the box is unchecked
     * again and the server message is shown, so the box matches the server state.
     */
    void collect(String rid) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        OkGoUtils.post("collect", ApiConstants.URL_COLLECTIONRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code==200){
                    // The new count is taken from the number currently shown, not from the server.
                    // For example, "12" becomes "13". The text is read by parseCount, which also
                    // accepts the W unit.
                    BigDecimal bigDecimal=parseCount(cb_collect.getText().toString());
                    cb_collect.setText(getSeeCount(bigDecimal.intValue()+1));
                }else {
                    cb_collect.setChecked(false);
                    showToast(entry.msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    void deCollect(String rid) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        OkGoUtils.post("deCollect", ApiConstants.URL_DECOLLECTIONRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code==200){
                    BigDecimal bigDecimal=parseCount(cb_collect.getText().toString());

                    // The count never goes below zero. For example, "5" becomes "4" and "0" stays
                    // "0".
                    cb_collect.setText(getSeeCount(bigDecimal.intValue()==0?0:bigDecimal.intValue()-1));
                }else {
                    cb_collect.setChecked(true);
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Like action, built the same way as collect but on cb_zan. The count rises by one on success,
     * and the box is unchecked again on a non-200 code.
     */
    void fabulou(String rid) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        OkGoUtils.post("fabulou", ApiConstants.URL_FABULOUSRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    BigDecimal bigDecimal = parseCount(cb_zan.getText().toString());
                    cb_zan.setText(getSeeCount(bigDecimal.intValue() + 1));
                } else {
                    cb_zan.setChecked(false);
                    showToast(entry.msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Undo of fabulou. A non-200 code re-checks cb_zan, and the count does not drop below zero.
     */
    void deFabulou(String rid) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        OkGoUtils.post("deFabulou", ApiConstants.URL_DEFABULOUSRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    BigDecimal bigDecimal = parseCount(cb_zan.getText().toString());
                    cb_zan.setText(getSeeCount(bigDecimal.intValue() == 0 ? 0 : bigDecimal.intValue() - 1));
                } else {
                    cb_zan.setChecked(true);
                    showToast(entry.msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Loads one comment page of 10 and passes its list to commendAdapter.refresh. Every call in
     * this class asks for page "1".
     */
    void findcomment(String rid,String pageIndex) {
        HttpParams loginParams = new HttpParams();
        loginParams.put("rid", rid);
        loginParams.put("pageIndex", pageIndex);
        loginParams.put("pageSize", "10");
        OkGoUtils.post("findcomment", ApiConstants.URL_FINDCOMMENTRECOMMEND, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommendEntry entry = JSonUtil.pramCommend(response.body());
                if (entry.commEntry.code == 200) {
                    commendAdapter.refresh(entry.list);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Produces the count format that parseCount reads back. Values up to and including 1000 print
     * as whole numbers, so 800 gives "800" and 1000 gives "1000". Above 1000 the value is divided
     * by 10000 and printed with two decimals and " W", so 25000 gives "2.50 W" and 12345 gives
     * "1.23 W".
     */
    private String getSeeCount(float seeCount) {
        String countString;
        if (seeCount > 1000) {
            countString = String.format("%.2f W", (seeCount / 10000));
        } else {
            countString = String.format("%.0f", seeCount);
        }
        return countString;
    }

    /**
     * Inverse of getSeeCount. "2.50 W" gives 25000 and "800" gives 800. "1.23 W" gives 12300, so
     * rounded counts stay rounded after a toggle. Text that is not a number makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private BigDecimal parseCount(String text) {
        if (text.endsWith(" W")) {
            return new BigDecimal(text.substring(0, text.length() - 2)).multiply(new BigDecimal(10000));
        }
        return new BigDecimal(text);
    }

    /**
     * Fetches related items by type with a GET request and passes them to recommendsAdapter on
     * code 200. It hides the loading dialog on both success and error.
     */
    void getRelevan() {
        HttpParams loginParams = new HttpParams();
        loginParams.put("type", type);
        OkGoUtils.get("getlistRecommends", ApiConstants.URL_LISTRECOMMENDS, loginParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                RecommendsEntry entry = JSonUtil.pramLoginRecommends(response.body());
                if (entry.commEntry.code==200){
                    recommendsAdapter.refresh(entry.list);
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
     * By the time this handler runs, a CheckBox click has already toggled the box. So isChecked
     * gives the new state, and the handler picks either the action or its undo.
     */
    @OnClick({R.id.cb_collect,R.id.cb_zan,R.id.tv_send,R.id.topbar_right_iv1,R.id.et_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_zan:
                if(cb_zan.isChecked()){
                    fabulou(recommendId);
                }else {
                    deFabulou(recommendId);
                }
                break;
            case R.id.cb_collect:
                if(cb_collect.isChecked()){
                    collect(recommendId);
                }else {
                    deCollect(recommendId);

                }
                break;
            case R.id.et_info:
                // Tapping the field opens an input dialog. The text confirmed there is sent
                // directly, not the text shown in et_info.
                MyDialog.showInputDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String etContent) {
                        showLoadingDialog("");
                        send(recommendId,etContent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_send:
                // Sends whatever text et_info holds, with no empty check here. send clears the
                // field after a successful post.
                String info=et_info.getEditableText().toString();
                showLoadingDialog("");
                send(recommendId,info);
                break;
            case R.id.topbar_right_iv1:
                // The link is built and logged before the null check. For example, recommendId "7"
                // gives URL_TJXQSHARE + "?recommendId=7&ids=" + MyApplication.IDS.
                String qurl= String.format("%s?recommendId=%s&ids=%s", ApiConstants.URL_TJXQSHARE,recommendId,MyApplication.IDS);
                MLog.ce("dsf "+qurl);
                if (entry == null) {
                    break;
                }
                // Title, image and link come from the loaded entry. The callback reports which
                // platform was chosen: WechatMoments as "WXP", Wechat as "WXF", QQ as "QQF" and
                // QZone as "QQ". Any other platform is not reported.
                OneKeyShare.showShare(mContext,null,entry.recommendTitle,entry.rImg,qurl,entry.recommendTitle,new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if (platform.getName().equals(WechatMoments.NAME)) {//微信朋友圈
                            sendShare("WXP");
                        }else if(platform.getName().equals(Wechat.NAME)) {//微信好友
                            sendShare("WXF");
                        }
                        else if (platform.getName().equals(QQ.NAME)) {// QQ好友
                            sendShare("QQF");
                        }else if(platform.getName().equals(QZone.NAME)) {//QQ空间
                            sendShare("QQ");

                        }
                    }
                });

                break;

        }
    }
    /**
     * Records a share of this recommendation on the server, with bid as recommendId, ptype
     * "recommend" and ctype as the platform code. The response is only used to hide the loading
     * dialog.
     */
    void sendShare(String stype){
        HttpParams params = new HttpParams();
        params.put("bid", recommendId);
        params.put("ptype", "recommend");
        params.put("ctype", stype);
        OkGoUtils.post("sendShare", ApiConstants.URL_RECODE, params, null, new StringCallback() {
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

    // 注入js函数监听
    public class JavascriptInterface {

        /**
         * Activity context used to start the preview screen.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        // 点击图片回调方法
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // The page's script calls this with the tapped image's src, on a thread other than the
            // UI thread. An empty src is ignored. Otherwise the preview opens with a one-item list
            // positioned at index 0.
            if(!TextUtils.isEmpty(img)){
                ArrayList<String> imgList=new ArrayList<>();
                    imgList.add(img);
               Intent intent=new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                    .previewPhotos(imgList)
                    .currentPosition(0)
                    .isFromTakePhoto(false)
                    .build();
                context.startActivity(intent);
            }
        }
    }
    // 监听
    private class MyWebViewClient extends WebViewClient {
        /**
         * Runs for every finished load: the blank page, the article and pages opened by tapped
         * links. It turns JavaScript on again, fits images with imgReset, then attaches tap
         * handlers. The anonymous subclass in initViewsAndEvents inherits this method.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            imgReset();
            addImageClickListener();

        }
    }
    /**
     * Returning false leaves the event unconsumed, so the WebView's own scrolling and tap handling
     * still run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
