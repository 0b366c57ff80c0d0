/*
 * Collects a text, a record type and pictures, and posts them as a new growth record. The type
 * comes back from GrowthRecordTypeActivity under GROWTH_RECORD_TYPE and is shown in tvType. Each
 * picture picked through ImageSelector is added to GrowthRecordAddAdapter and uploaded at once,
 * and the returned address is written into its UploadImgEntry.net_img. Submit later sends whatever
 * getImgUrl builds from the adapter. Picking needs storage and camera permission, which is
 * requested first when missing.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordAddAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 新增成长记录: text, up to nine pictures (each uploaded as soon as it is picked) and a record type
 * from GrowthRecordTypeActivity, posted to ME_GROWTH_RECORD_ADD. Returns RESULT_OK once saved.
 */
public class AddCzjlActivity extends BaseActivity {
    /**
     * Serves both as the permission request code and as the picker's activity request code; the
     * two results arrive in different callbacks, so they do not clash.
     */
    final int GETIMG = 256;
    /**
     * Request code for GrowthRecordTypeActivity, whose result sets recordType.
     */
    final int GETTYPE = 257;

    private EditText etContent;
    private TextView tvType;
    private GrowthRecordAddAdapter addAdapter;
    /**
     * Null until a type is picked; submit refuses to post while it is null.
     */
    private GrowthRecordType recordType;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_czjl;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText("新增成长记录");
        TextView topbarRightText = findViewById(R.id.topbar_right_text);
        topbarRightText.setText("提交");
        topbarRightText.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbarRightText.setVisibility(View.VISIBLE);
        topbarRightText.setOnClickListener(v -> submit());
        etContent = findViewById(R.id.et_content);
        tvType = findViewById(R.id.tv_type);
        tvType.setOnClickListener(v -> readyGoForResult(GrowthRecordTypeActivity.class, GETTYPE));

        addAdapter = new GrowthRecordAddAdapter(mContext, mScreenWidth);
        ((RecyclerView) findViewById(R.id.rv_img)).setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int pos) {
                // If both permissions are already granted, the picker opens directly. If either is
                // missing, PermissionUtils.permission is requested, and onRequestPermissionsResult
                // opens the picker once every permission is granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startImg();
                } else {
                    ActivityCompat.requestPermissions(AddCzjlActivity.this, PermissionUtils.permission, GETIMG);
                }
            }

            @Override
            public void onDel(int pos) {
                addAdapter.remove(pos);
            }

            @Override
            public void onPreview(int position) {
                // Only entries that have a local path are collected for the preview.
                ArrayList<String> list = new ArrayList<>();
                for (UploadImgEntry entry : addAdapter.getList()) {
                    if (!TextUtils.isEmpty(entry.loc_img)) {
                        list.add(entry.loc_img);
                    }
                }
                startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(list)
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .build());
            }
        });
    }

    /** The adapter shows at most nine cells, the add tile included. */
    private void startImg() {
        // For example, with 3 entries already in the list, 10 - 3 lets up to 7 more be picked in
        // one go.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(10 - addAdapter.getList().size())
                .start(this, GETIMG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and an interrupted request that returns no results, end here.
        if (requestCode != GETIMG || grantResults.length == 0) {
            return;
        }
        // One denied permission stops here with no message; the picker opens only when all are
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and missing data return before either request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == GETTYPE) {
            recordType = (GrowthRecordType) data.getSerializableExtra(GrowthRecordTypeActivity.GROWTH_RECORD_TYPE);
            if (recordType != null) {
                tvType.setText(recordType.getName());
            }
        } else if (requestCode == GETIMG) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (images != null) {
                for (String img : images) {
                    // Each picture is added before its upload starts. The entry passed to upFile
                    // is the one at getNetImgPos, and that is the object whose net_img the upload
                    // callback fills in when the reply arrives.
                    addAdapter.add(new UploadImgEntry(img, ""));
                    upFile(img, addAdapter.getList().get(addAdapter.getNetImgPos()));
                }
            }
        }
    }

    /** Uploads one picture and keeps the address the server gives it in entry.net_img. */
    private void upFile(String img, final UploadImgEntry entry) {
        HttpParams params = new HttpParams();
        params.put("file", new File(img));
        OkGoUtils.post("file", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                // On failure, net_img keeps the value the entry was created with and only a toast
                // is shown; the picture stays in the list.
                if (commEntry.code == 200) {
                    entry.net_img = commEntry.value1;
                } else {
                    showToast("上传失败请重试！");
                }
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Empty text shows the field's hint as the message, so the hint doubles as the prompt.
        if (TextUtils.isEmpty(content)) {
            showToast(etContent.getHint().toString());
            return;
        }
        if (recordType == null) {
            showToast("请选择记录类型");
            return;
        }
        // The list shows each record's first picture.
        if (TextUtils.isEmpty(addAdapter.getImgUrl())) {
            showToast("请选择图片");
            return;
        }
        // The dialog is hidden in both callbacks, so every reply or network failure closes it.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("sgrContent", content);
        params.put("sgrType", recordType.getType());
        params.put("urls", addAdapter.getImgUrl());
        OkGoUtils.post("addRecord", ApiConstants.ME_GROWTH_RECORD_ADD, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    // RESULT_OK with no data tells the caller that a record was saved and the list
                    // can reload.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only logs the message; the user sees no toast.
                MLog.e("addGrowthRecord: " + response.message());
                hideLoadingDialog();
            }
        });
    }
}
