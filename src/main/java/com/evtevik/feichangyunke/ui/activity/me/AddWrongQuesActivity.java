/*
 * Screen for adding a wrong-question entry, with a submit label in the toolbar, a grid of picked
 * images and a cancel dialog. The navigation icon and the back button both open the same confirm
 * dialog. Tapping the add cell checks storage and camera permission, then opens the multi-image
 * picker or asks for permission; onRequestPermissionsResult opens the picker once both are
 * granted. Each image returned in onActivityResult is added to the adapter with its local path and
 * uploaded at once. A 200 reply writes the server value into that entry's net_img.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;
import com.evtevik.feichangyunke.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

public class AddWrongQuesActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.common_toolbar)
    Toolbar common_toolbar;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_xueke)
    TextView tvXueke;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.rv_know)
    RecyclerView rvKnow;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_memo)
    EditText etMemo;
    GrowthRecordAddAdapter addAdapter;
    /**
     * The same code tags both the permission request and the picker launch, so both result
     * callbacks check it to know the answer belongs to the add-image flow.
     */
    final int GETIMG = 256;
    final int RC_PHOTO_PREVIEW = 257;

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("新增错题");
        topbar_right_text.setText("提交");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // Routing the navigation icon to the same dialog as onBackPressed means both exits need
        // confirmation before the screen closes.
        common_toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFinishDialog();
            }
        });

        // The adapter gets the inherited screen width and owns the image list that the picker,
        // preview and upload code all read.
        addAdapter = new GrowthRecordAddAdapter(mContext, mScreenWidth);
        rvImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int pos) {
                int permission = ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

               int  camera = ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA);
                    // The picker opens only when both checks pass. If either is missing, the whole
                    // PermissionUtils.permission set is requested under GETIMG.
                    if (permission == PackageManager.PERMISSION_GRANTED
                            && camera == PackageManager.PERMISSION_GRANTED ) {
                        startImg();
                    } else {
                        ActivityCompat.requestPermissions(AddWrongQuesActivity.this, PermissionUtils.permission, GETIMG);
                    }
            }

            @Override
            public void onDel(int pos) {
                addAdapter.remove(pos);
            }

            @Override
            public void onPreview(int position) {
                // Preview runs only when the tapped entry has a local path. The gallery list skips
                // entries without one, and the tapped adapter position is passed unchanged as the
                // start index.
                if(!TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (UploadImgEntry entry : addAdapter.getList()) {
                        if (!TextUtils.isEmpty(entry.loc_img)) {
                            list.add(entry.loc_img);
                        }
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(list) // 当前预览的图片路径集合
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });

    }

    private void showFinishDialog() {
        // Confirm finishes the activity; cancel does nothing, so the screen stays open.
        MyDialog.showConfimDidalog(mContext, "是否取消?", "", "确认 ", new MyDialog.OnAlertViewClickListener() {
            @Override
            public void confirm(String s) {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void startImg(){
        // The selection limit is what remains of ten. For example, with 3 entries already in the
        // adapter the picker allows 7 more.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(10-addAdapter.getList().size())
                .start(this, GETIMG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for the GETIMG request with the first two results granted. In
        // every other case nothing happens and the user must tap add again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && requestCode == GETIMG) {
            startImg();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * super is not called, so back never closes the screen directly; only confirming the dialog
     * does.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its paths under "select_result", and a null list is ignored. Each
        // path is added with an empty server value before upFile runs, because upFile reads the
        // entry at pos from the adapter list.
        if (resultCode == RESULT_OK && requestCode == GETIMG) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(null != images) {
                for (int i = 0; i < images.size(); i++) {
                    String loc_add = images.get(i);
                    addAdapter.add(new UploadImgEntry(loc_add, ""));
                    int pos = addAdapter.getNetImgPos();
                    upFile(loc_add, pos);
                }
            }
        }
    }
    /**
     * The file is posted as the multipart field "file". Only onSuccess is overridden, so a failed
     * request or a non-200 code leaves net_img empty.
     */
    private void upFile(String img, int pos){
        File file = new File(img);
        HttpParams params = new HttpParams();
        params.put("file", file);
        final UploadImgEntry target = addAdapter.getList().get(pos);
        OkGoUtils.post("file", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                if (entry.code == 200) {
                    // The entry itself is captured at upload time, so deletions before the
                    // response arrives do not shift which entry receives the value.
                    target.net_img = entry.value1;
                }
            }
        });
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_wrongques;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
        try {
            // Portrait is requested before super.onCreate runs. Any exception is swallowed so the
            // screen is still created if the request is refused.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    /**
     * ll_2 only prompts the user to choose a subject; ll_1 has no action.
     */
    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                break;
            case R.id.ll_2:
                showToast("请选择学科!");
                break;
        }
    }
}
