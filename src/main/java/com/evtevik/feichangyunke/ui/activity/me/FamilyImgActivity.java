/*
 * Lets the user view, replace and save a single family-tree image. The starting extras supply the
 * current image address, plus a key and a type that updateInfo sends to the profile endpoint.
 * Tapping the image opens a one-image picker, whose result replaces imgurl and sets picked. On
 * confirm, a picked local file is compressed with Luban and uploaded, and the address the upload
 * returns is saved; an address that was never replaced is saved directly. The screen finishes only
 * when the save request answers with code 200, and each failure path hides the loading dialog.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @业务描述 家族图谱
 */
public class FamilyImgActivity extends BaseActivity  {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Tells onActivityResult which picker request is pending; openRadio sets it before launching,
     * and only "1" is handled.
     */
    String type;

    /**
     * Starts as the address passed in and becomes a local file path once a picture is picked;
     * picked tells the two apart.
     */
    String imgurl;
    /**
     * Used by updateInfo as the parameter name under which the image address is saved.
     */
    String up_key;
    String up_type;
    /**
     * Set only in onActivityResult after a pick; false means imgurl still holds the address from
     * the extras, so confirm skips the upload.
     */
    boolean picked;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave these fields null; a null or empty imgurl skips the initial image
        // load and makes confirm show a toast instead of saving.
        imgurl=extras.getString("imgurl");
        up_key=extras.getString("up_key");
        up_type=extras.getString("up_type");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_famly;
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("家族图谱");

        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);


        if(!TextUtils.isEmpty(imgurl)){
            Glide.with(mContext).load(imgurl).into(iv_img);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the orientation request is swallowed so super.onCreate still runs.
        try {
            //禁止横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @OnClick({R.id.topbar_right_text, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_img:
                openRadio("1");

                break;
            // The confirm button uploads a picked local file; if nothing was picked, the address
            // passed in is saved as it is.
            case R.id.topbar_right_text:
                // The empty check runs before the loading dialog opens, so an empty selection
                // never leaves a dialog showing.
                if (TextUtils.isEmpty(imgurl)) {
                    showToast("请先选择图片");
                    break;
                }
                showLoadingDialog("");
                if (!picked) {
                    updateInfo(up_type, up_key, imgurl);
                    break;
                }
                upfile(imgurl);
                break;
        }
    }


    /**
     * Stores the type before launching so the later result can be matched to it. Request code
     * 0x100 ties the result back to onActivityResult, and the picker allows the camera and a
     * single selection.
     */
    private void openRadio(String type) {
        this.type = type;

        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true)
                .start(this, 0x100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves imgurl and picked unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x100) {
                // The picker returns paths under "select_result"; with single selection only the
                // first entry is used.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images == null) {
                    return;
                }
                switch (type) {
                    case "1":
                        imgurl = images.get(0);
                        picked = true;
                        Glide.with(mContext).load(imgurl).into(iv_img);
                        break;

                }
            }
        }
    }


    /**
     * Compresses and then uploads the file at url; on code 200 the returned value1 address goes to
     * updateInfo, which hides the dialog and finishes. Upload errors and non-200 codes only hide
     * the dialog, so the screen stays open for another try.
     */
    void upfile(String url) {
        showLoadingDialog("上传中请稍后");
        File savefile = new File(url);
        Luban.with(this)
                .load(savefile)
                .ignoreBy(500)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning true means compress; empty paths and GIFs are left
                        // uncompressed, and the lower-casing makes ".GIF" match too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        HttpParams params = new HttpParams();
                        params.put("file", file);
                        OkGoUtils.post("upfile", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                // The upload reply has its own parser; its code decides between
                                // saving and stopping.
                                CommEntry uploadEntry = JSonUtil.pramUpLoadImg(result);
                                int code = uploadEntry.code;
                                if (code == 200) {
                                    String src = uploadEntry.value1;
                                    updateInfo(up_type, up_key, src);
                                } else {
                                    hideLoadingDialog();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hideLoadingDialog();
                            }
                        });
                    }

                    // A compression failure hides the loading dialog and tells the user.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoadingDialog();
                        showToast("图片处理失败");
                    }
                }).launch();    //启动压缩
    }


    /**
     * Sends one field whose name is key, plus type. For example, with key taken from up_key and
     * value being the uploaded address, the body is key=address and type=up_type. The dialog is
     * hidden before the code check, so it closes on every reply.
     */
    void updateInfo(String type, String key, String value) {
        HttpParams params = new HttpParams();
        params.put(key, value);
        params.put("type", type);
        OkGoUtils.post("updateInfo", ApiConstants.URL_UPDATEBASICINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                hideLoadingDialog();

                CommEntry commEntry = JSonUtil.pramCommJson(result);
                // Success closes the screen without setting a result; any other code shows the
                // server message and keeps the screen open.
                if (commEntry.code == 200) {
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


}
