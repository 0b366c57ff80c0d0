/*
 * Shows one offline exercise, identified by the examinationId extra: its subject, rank, teacher
 * comment, start and end times, attached images and content. initViewsAndEvents sets up the image
 * adapter and WebView, shows a loading dialog and calls getData, which POSTs the id and fills the
 * views from the parsed OfflineWorkEntry. The finish flag from the server decides between the
 * pending state (submit button, red "待完成") and the finished state (ll_tj shown, green "已完成").
 * Submitting goes to SubmitWorkActivity with request code 256, and a RESULT_OK there triggers a
 * new fetch and is passed on to this activity's caller.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.OfflineWorkEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.adapter.ImgPreviewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

public class WorkDetailActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_py)
    TextView tvPy;
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_ques_2)
    TextView tv_ques_2;
    /**
     * Created in initViewsAndEvents before any request is sent; getData's success callback
     * replaces its list with the server's urlList.
     */
    ImgPreviewAdapter addAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)

                .init();
    }

    /**
     * isFinish first comes from the intent and is then overwritten by each successful response;
     * examinationId is the key sent in every request.
     */
    String isFinish;
    String examinationId;

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Both values come from getIntent() rather than from the extras parameter; the intent must
        // carry "isFinish", because initViewsAndEvents calls equals on it.
        isFinish = getIntent().getStringExtra("isFinish");
        examinationId = getIntent().getStringExtra("examinationId");

    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("线下练习");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("举报");
        // This sets the button state only until the first response arrives, because getData sets
        // it again from the server's value.
        if (isFinish.equals("0")) {
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
        }
        // The adapter gets the screen width from the base class.
        addAdapter = new ImgPreviewAdapter(mContext, mScreenWidth);
        addAdapter.setOnItemClickListener(new ImgPreviewAdapter.OnClick() {
            @Override
            public void onPreview(int position) {
                //点击预览
                if (TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {
                    return;
                }
                // Every entry's loc_img is collected, empty ones included, so the tapped position
                // still points at the same image. For example, tapping position 2 of three images
                // opens the preview on the third path.
                ArrayList<String> previc = new ArrayList<>();
                for (UploadImgEntry entry : addAdapter.getList()) {
                    previc.add(entry.loc_img);
                }
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(previc) // 当前预览的图片路径集合
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false)
                        .build();
                startActivity(photoPickerPreviewIntent);
            }
        });
        rv.setAdapter(addAdapter);
        // The WebView is configured before getData can load HTML into it.
        initWebView();
        // The loading dialog is hidden in onSuccess or onError, when the request ends.
        showLoadingDialog("");
        getData(examinationId);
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
        return R.layout.activity_workdetail;
    }

    @OnClick({R.id.topbar_right_text, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case R.id.tv_confirm:
                Bundle bu = new Bundle();
                bu.putString("examinationId", examinationId);
                readyGoForResult(SubmitWorkActivity.class, 256, bu);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    private void initWebView() {

        //获取WebSettings
        WebSettings webSettings = tvQues.getSettings();

//如果访问的页面中有Javascript，则webview必须设置支持Javascript

        webSettings.setJavaScriptEnabled(true);

        // With caching off, each load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Uses the platform's "http.agent" system property as the user agent string.
        webSettings.setUserAgentString(System.getProperty("http.agent"));

        webSettings.setDomStorageEnabled(true);



//设置编码格式

        webSettings.setDefaultTextEncodingName("utf-8");

//禁用缩放
        webSettings.setSupportZoom(false);
        //开启Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);

        tvQues.setWebViewClient(new MyWebViewClient());
    }

    private void imgReset() {
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected View getLoadingTargetView() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == RESULT_OK) {
            // After a successful submission, the data is fetched again so the status, images and
            // comment show the new state; RESULT_OK tells the caller that something changed.
            showLoadingDialog("");
            getData(examinationId);
            setResult(RESULT_OK);
        }
    }


    /**
     * Sends examinationId as a POST parameter to URL_VIEWOFFLINEWORK, with "getData" as the tag
     * passed to OkGoUtils.
     */
    private void getData(String id) {
        HttpParams params = new HttpParams();
        params.put("examinationId", id);
        OkGoUtils.post("getData", ApiConstants.URL_VIEWOFFLINEWORK, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the body is parsed, so it closes whatever code comes
                // back.
                hideLoadingDialog();
                OfflineWorkEntry entry = JSonUtil.pramOfflineWork(response.body());
                // Only code 200 updates the views; any other code leaves the current contents as
                // they were.
                if (entry.commEntry.code == 200) {
                    tvTime.setText("截止：" + entry.examinationEndTime);
                    tvTag.setText(entry.subjectName);
                    tvDj.setText(entry.scr_rank);
                    tvPy.setText(entry.scr_content);
                    addAdapter.refreshList(entry.urlList);
                    // With a null base URL, the content HTML is rendered as UTF-8 text/html in the
                    // WebView.
                    tvQues.loadDataWithBaseURL(null, entry.content, "text/html", "UTF-8", null);
                    // The same HTML is also rendered into tv_ques_2 through RichText.
                    RichText.fromHtml(entry.content).into(tv_ques_2);
                    isFinish = entry.isFinish;
                    tvStime.setText("布置时间：" + entry.examinationStartTime);
                    // "0" gives the pending state, with the submit button visible and ll_tj
                    // hidden; any other value gives the finished state, with ll_tj visible and the
                    // button hidden.
                    if (isFinish.equals("0")) {
                        tv_confirm.setVisibility(View.VISIBLE);
                        llTj.setVisibility(View.GONE);
                        tvStatus.setText("待完成");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_e12d2d));
                    } else {

                        llTj.setVisibility(View.VISIBLE);
                        tv_confirm.setVisibility(View.GONE);
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_069f0b));
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error, the loading dialog is closed and no message is shown.
                super.onError(response);
                hideLoadingDialog();
            }

        });
    }
}
