/*
 * Lets the user attach images to an exam submission, uploads them one at a time, then posts their
 * URLs together with the examinationId taken from the launch extras. initViewsAndEvents wires the
 * GrowthRecordAddAdapter: its add action checks storage and camera permissions before opening
 * ImageSelector, and onActivityResult appends each returned path as an UploadImgEntry. Tapping the
 * top-bar right text shows a loading dialog and starts upFile at position 0, which compresses with
 * Luban, uploads, stores the returned URL and recurses to the next entry. When that chain ends,
 * addRecord sends addAdapter.getImgUrl() and, on code 200, finishes with RESULT_OK. The adapter's
 * list is the state every step reads and writes, so its order decides the upload order.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordAddAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubmitWorkActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Holds the picked images in display order; upFile reads entries by index from its list and
     * writes each uploaded URL back into the same entry.
     */
    private GrowthRecordAddAdapter addAdapter;
    /**
     * REQUEST_PMS ties requestPermissions to onRequestPermissionsResult, and REQUEST_IMG ties the
     * ImageSelector launch to onActivityResult.
     */
    private final int REQUEST_PMS = 1, REQUEST_IMG = 2, REQUEST_RECORD_TYPE = 3;
    /**
     * Read from the "examinationId" extra and sent unchanged by addRecord; Bundle.getString gives
     * null when the key is absent.
     */
    String examinationId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submitword;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        examinationId = extras.getString("examinationId");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("提交练习");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        addAdapter = new GrowthRecordAddAdapter(this, mScreenWidth);
        // Caps the adapter at six images, while startImg separately limits each pick to 7 minus
        // the current list size.
        addAdapter.setMaxcount(6);
        recyclerView.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int position) {
                // Both storage write and camera must already be granted to open the picker
                // directly; otherwise the PermissionUtils set is requested and startImg runs later
                // from onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startImg();
                } else {
                    ActivityCompat.requestPermissions(SubmitWorkActivity.this, PermissionUtils.permission, REQUEST_PMS);
                }
            }

            @Override
            public void onDel(int position) {
                addAdapter.remove(position);
            }

            @Override
            public void onPreview(int position) {
                // Only an entry with a local path can be previewed; tapping one whose loc_img is
                // empty does nothing.
                if (!TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {
                    ArrayList<String> photos = new ArrayList<>();
                    // Collects every non-empty local path for the preview, and the tapped position
                    // is passed as the starting index.
                    for (UploadImgEntry uploadImgEntry : addAdapter.getList()) {
                        if (!TextUtils.isEmpty(uploadImgEntry.loc_img))
                            photos.add(uploadImgEntry.loc_img);
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(photos)
                            .currentPosition(position)
                            .isFromTakePhoto(false)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before the base onCreate runs, and any exception from
            // setRequestedOrientation is swallowed so creation still continues.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                showLoadingDialog("上传中...");
                // Starts the upload chain at the first entry; the dialog stays up until addRecord
                // gets a response or a step fails, since each of those paths calls
                // hideLoadingDialog.
                upFile(addAdapter.getList().get(0).loc_img, 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked: if it was granted the picker opens, and a denial
        // leaves the screen as it was.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_PMS) {
                //开始拍照
                startImg();
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMG) {
                // Clears the selector's cache once a result arrives, undoing the preload done in
                // startImg.
                ImageSelector.clearCache(mContext);
                // Paths come back under the "select_result" key; each becomes a new UploadImgEntry
                // with an empty second value, appended after the existing entries.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        String img = images.get(i);
                        addAdapter.add(new UploadImgEntry(img, ""));
                    }
                }
            }
        }
    }

    /**
     * Last step of the submit chain: posts examinationId and the URL string, and on server code
     * 200 returns RESULT_OK to the caller and closes. Any other code shows the server message and
     * keeps the screen open. The dialog is hidden before the code is checked, so it closes on
     * every successful response as well as on onError.
     */
    private void addRecord(String examinationId, String imgUrls) {
        HttpParams params = new HttpParams();
        params.put("examinationId", examinationId);
        params.put("urls", imgUrls);
        OkGoUtils.post("record_add", ApiConstants.URL_COMPLETEOFFLINEWORK, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                hideLoadingDialog();
                if (commEntry.code == 200) {
                    setResult(RESULT_OK);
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
     * Compresses and uploads the image at pos, stores the returned URL in that entry's net_img,
     * and then moves on to pos+1. When the list runs out, or the next entry has no local path, it
     * calls addRecord. If the file does not exist (no photo picked), it closes the loading dialog
     * and nothing is sent.
     */
    private void upFile(String filename, int pos) {
        File file = new File(filename);
        if (!file.exists()) {
            hideLoadingDialog();
            return;
        }
        Luban.with(this)
                .load(file)
                .ignoreBy(500)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File tfile) {
                        HttpParams params = new HttpParams();
                        // tfile is what Luban produced for this image, and it is sent as the
                        // "file" parameter of the upload request.
                        params.put("file", tfile);
                        OkGoUtils.post("file", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CommEntry etc = JSonUtil.pramUpLoadImg(response.body());
                                if (etc.code == 200) {
                                    // The returned URL is stored by index pos, on the same entry
                                    // whose file was just uploaded.
                                    addAdapter.getList().get(pos).net_img = etc.value1;
                                    MLog.ce(etc.value1 + " " + pos);
                                    // Example with getItemCount() of 3: after pos 0 and 1 the next
                                    // entry is uploaded, and after pos 2, pos equals 2 and
                                    // addRecord runs. If the next entry has an empty loc_img, the
                                    // chain stops there and submits what has been uploaded so far.
                                    if (pos < addAdapter.getItemCount() - 1) {
                                        UploadImgEntry entry = addAdapter.getList().get(pos + 1);
                                        if (!TextUtils.isEmpty(entry.loc_img))
                                            upFile(entry.loc_img, pos + 1);
                                        else {
                                            addRecord(examinationId, addAdapter.getImgUrl());
                                        }
                                    } else if (pos == addAdapter.getItemCount() - 1) {
                                        addRecord(examinationId, addAdapter.getImgUrl());
                                    }
                                } else {
                                    // A non-200 upload code stops the chain with the server
                                    // message; entries already uploaded keep their net_img.
                                    hideLoadingDialog();
                                    showToast(etc.msg);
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
                    public void onError(Throwable e) {
                        // A compression failure also ends the chain, with no upload and no
                        // addRecord.
                        hideLoadingDialog();
                    }
                }).launch();
    }

    /**
     * Example: with 2 entries in the list the picker allows 5 more. Results return to
     * onActivityResult under REQUEST_IMG.
     */
    private void startImg() {
        ImageSelector.preload(mContext);
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false) //设置是否单选
                .setMaxSelectCount(7 - addAdapter.getList().size()) // 图片的最大选择数量
                .start(this, REQUEST_IMG); // 打开相册
    }

}
