/*
 * Manages three face photos, one per position 1 to 3, each shown in the ImageView at index
 * position - 1. Tapping a slot opens a single-photo picker whose request code is that position, so
 * onActivityResult knows which slot the photo belongs to. The photo is compressed and uploaded to
 * URL_UPLOAD, and the returned address is saved for that position. After a successful save, the
 * whole set is reloaded from the server instead of updating that one slot locally. One loading
 * dialog covers the whole chain and is closed by whichever step ends it.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FaceImgEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 人脸录入: one photo per face position (1..3). Loads them from URL_FACERECOGNITIONINFORMATION;
 * tapping a slot picks a photo, compresses (Luban) and uploads it and saves it for that position with
 * URL_UPDATEFACEINFORMATION.
 */
public class FaceActivity extends BaseActivity {
    /**
     * Index i holds face position i + 1; a facePosition from the server maps back with
     * facePosition - 1.
     */
    private final ImageView[] ivFaces = new ImageView[3];

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_face;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText("人脸录入");
        int[] ids = {R.id.iv_face_1, R.id.iv_face_2, R.id.iv_face_3};
        for (int i = 0; i < ids.length; i++) {
            // The request code is the face position.
            final int position = i + 1;
            ivFaces[i] = findViewById(ids[i]);
            ivFaces[i].setOnClickListener(v -> ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(true)
                    .canPreview(true)
                    .start(FaceActivity.this, position));
        }
        // Opened before the first load and closed in either of getFaceImg's callbacks.
        showLoadingDialog("");
        getFaceImg();
    }

    private void getFaceImg() {
        OkGoUtils.get("getFaceImg", ApiConstants.URL_FACERECOGNITIONINFORMATION, new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                FaceImgEntry entry = JSonUtil.pramFaceImg(response.body());
                // Any code other than 200 shows the server's message and leaves the slots as they
                // are.
                if (entry.commEntry.code != 200) {
                    showToast(entry.commEntry.msg);
                    return;
                }
                if (entry.list == null) {
                    return;
                }
                for (FaceImgEntry face : entry.list) {
                    // Positions outside 1..3 are skipped, so an entry with facePosition 0 or 4
                    // never indexes the array.
                    if (face.facePosition >= 1 && face.facePosition <= ivFaces.length) {
                        Glide.with(mContext).load(face.photoUrl).placeholder(R.mipmap.ic_default_img)
                                .error(R.mipmap.ic_default_faild).into(ivFaces[face.facePosition - 1]);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code doubles as the position, so codes outside 1..3 belong to some other
        // request and are ignored.
        if (resultCode != RESULT_OK || data == null || requestCode < 1 || requestCode > ivFaces.length) {
            return;
        }
        ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (images == null || images.isEmpty()) {
            return;
        }
        // The picker is in single mode, so only the first path is used.
        upFile(images.get(0), requestCode);
    }

    private void upFile(String img, final int position) {
        showLoadingDialog("上传中请稍后");
        Luban.with(this)
                .load(new File(img))
                .ignoreBy(500)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        HttpParams params = new HttpParams();
                        params.put("file", file);
                        OkGoUtils.post("upfile", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                                if (commEntry.code == 200) {
                                    // The dialog stays open here; updateFace, or the reload it
                                    // starts, closes it.
                                    updateFace(commEntry.value1, position);
                                } else {
                                    hideLoadingDialog();
                                    showToast("上传失败请重试！");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hideLoadingDialog();
                            }
                        });
                    }

                    // A compression failure only closes the dialog; no message is shown and
                    // nothing is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }
                }).launch();
    }

    private void updateFace(String photoUrl, int position) {
        HttpParams params = new HttpParams();
        params.put("photoUrl", photoUrl);
        params.put("facePosition", position);
        OkGoUtils.post("updateFace", ApiConstants.URL_UPDATEFACEINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry e = JSonUtil.pramCommJson(response.body());
                if (e.code == 200) {
                    // The reload shows the new photo and closes the dialog opened in upFile, since
                    // getFaceImg hides it in both callbacks.
                    getFaceImg();
                } else {
                    hideLoadingDialog();
                    showToast(e.msg);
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
