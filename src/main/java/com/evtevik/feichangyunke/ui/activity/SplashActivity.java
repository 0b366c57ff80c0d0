/*
 * Runs the launch screen. It checks the privacy agreement, runtime permissions and the app
 * version, then routes by saved login state. onCreate builds a 2.9-second timer whose finish calls
 * checkTo. If the agreement flag is saved, it goes on to checkPermission; otherwise it fetches the
 * policy text for acceptance. checkPermission leads to checkversion, either directly or after the
 * permission result arrives. checkTo opens AdverActivity for a guest. For a saved login it first
 * restores the session and fetches the theme through disList.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.PrivateUrlEntity;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.PermissionUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Only checkversion starts this timer. Once it expires, checkTo runs, so the splash stays up
     * about 2.9 seconds after the version check resolves.
     */
    CountDownTimer timer;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception pE) {

        }
        super.onCreate(savedInstanceState);
        GlideUtils.loadImage(mContext, "", (ImageView) findViewById(R.id.iv_img), R.mipmap.icon_logo_yunke);

        // With an empty onTick, only onFinish matters, and it fires about 2900 ms after start.
        timer = new CountDownTimer(2900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                checkTo();
            }
        };
        // is_read_xy is saved as true only when the policy dialog is accepted. Launches after that
        // skip the policy request and go straight to the permission check.
        if (FileUtil.getBoolean(mContext, "is_read_xy")) {
            checkPermission(mContext);
        } else {
            showPrivateDialog();
        }


        // Reapplies the colour that an earlier disList saved. A value without # gets one added,
        // e.g. "3A7BD5" becomes "#3A7BD5" before Color.parseColor. An empty value keeps the
        // layout's own background.
        String s = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(s)) {
            if (!s.contains("#")) {
                s = "#" + s;
            }
            rl_bg.setBackgroundColor(Color.parseColor(s));
        }
    }

    private void showPrivateDialog() {
        getPrivateUrl();
    }

    private void checkPermission(Context context) {
        // checkSelfPermission returns 0, PERMISSION_GRANTED, for a granted permission, so all four
        // must be granted to skip the request.
        int p1 = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int p2 = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        int p3 = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int p4 = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        if (p1 == 0 && p2 == 0 && p3 == 0 && p4 == 0) {
            //默认允许权限
            checkversion();
        } else {
            // Request code 257 is the one onRequestPermissionsResult matches. That handler
            // continues to checkversion either way.
            ActivityCompat.requestPermissions(this, PermissionUtils.permission, 257);
        }
    }

    // 跳转到主页面
    public void navigateToHomePage(String flashStatus) {
        // The fade animations replace the default transition. finish removes the splash so that
        // Back from the next screen does not return here.
        startActivity(new Intent(SplashActivity.this, AdverActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back. Other keys fall through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            /* 屏蔽返回键 */
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {

    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Both loading-dialog hooks are empty, so any call to them does nothing on this screen.
     */
    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 257, a denied first permission shows a long toast. The flow then continues
        // to checkversion whatever the user chose, so a refusal does not stop the launch.
        switch (requestCode) {
            case 257:
                if (grantResults.length > 0 && grantResults[0] != 0) {
                    if (grantResults[0] != 0) {
                        Toast.makeText(SplashActivity.this, "存储权限被禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
                    } else if (grantResults[3] != 0) {
                        Toast.makeText(SplashActivity.this, "录音权限被禁止！", Toast.LENGTH_LONG).show();
                    } else if (grantResults[4] != 0) {
                        Toast.makeText(SplashActivity.this, "相机权限被禁止！", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SplashActivity.this, "定位权限被禁止，相关地图功能无法正常使用！", Toast.LENGTH_LONG).show();
                    }
                }
                checkversion();
                break;
        }
    }

    private void checkTo() {
        // An empty or missing token counts as not logged in. ids is only used when a token exists.
        String tokenString = FileUtil.getString(mContext, "token");
        String ids = FileUtil.getString(mContext, "ids");


        //先判断是登录还是未登录
        if (TextUtils.isEmpty(tokenString)) {
            //未登录
            readyGo(AdverActivity.class);
        } else {
            // Copies the saved session into the static MyApplication fields before disList runs.
            MyApplication.TOKEN = tokenString;
            MyApplication.IDS = ids;
            disList();
        }
        // finish is called in both branches as soon as the navigation or the disList request has
        // started. disList's callbacks still navigate afterwards.
        finish();
    }


    /**
     * Sends platform, English app name and version code. A 200 reply with is_show false starts the
     * timer, and so does a non-200 reply or a network error. When is_show is true, the update
     * dialog shows version.content. Type 2 adds a 取消 button, while type 1 and any other type pass
     * none.
     */
    void checkversion() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("from", "android");
        httpParams.put("app_from", getString(R.string.app_name_en));
        httpParams.put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.post("checkversion", ApiConstants.URL_CHECKVERSION, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                VersionEntry version = JSonUtil.pramVersion(response.body());
                if (version.commEntry.code == 200) {
                    if (!version.is_show) {
                        timer.start();
                    } else {
                        String[] btn = null;
                        if (version.type == 1) {
                            btn = null;
                        } else if (version.type == 2) {
                            btn = new String[]{"取消"};
                        }
                        // The confirm callback starts the timer. The cancel callback opens
                        // version.url with an ACTION_VIEW intent and does not start it, so the
                        // launch flow pauses on that path.
                        MyDialog.showAlertView(mContext, 0, "系统升级提示", version.content, "确认", btn, new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void confirm(String message) {
                                timer.start();
                            }

                            @Override
                            public void cancel() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(version.url));
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    timer.start();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                timer.start();
            }
        });
    }

    /**
     * Requests the discover list with type 0. A 200 code with a non-empty list makes the first
     * entry supply the colour and flash status. That colour is saved for the next onCreate and
     * applied now, and the entry itself is saved under theme_img. Both callbacks end in
     * navigateToHomePage, so an empty or failed reply still moves on, with status 0.
     */
    void disList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "0");
        OkGoUtils.get("disList", false, ApiConstants.URL_DISCOVERLIST, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry entry = JSonUtil.pramDiscover(response.body());
                String flashColour = "";
                String flash_status = "0";
                if (entry.commEntry.code == 200 && entry.list.size() > 0) {
                    DiscoverEntry discoverEntry = entry.list.get(0);
                    flashColour = discoverEntry.flashColour;
                    flash_status = discoverEntry.flashStatus;

                    FileUtil.saveString(mContext, "theme_color", flashColour);
                    FileUtil.saveSerializable(mContext, "theme_img", discoverEntry);
                    if (!TextUtils.isEmpty(flashColour))
                        rl_bg.setBackgroundColor(Color.parseColor(flashColour.contains("#") ? flashColour : "#" + flashColour));
                }
                navigateToHomePage(flash_status);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                navigateToHomePage("0");
            }
        });
    }

    //获取隐私政策url
    private void getPrivateUrl() {
        // Takes no parameters, and its code is compared as the string "200". Accepting records the
        // grant through MobSDK, saves is_read_xy and continues to checkPermission. Declining
        // finishes the splash. Any other code shows the server message and then the retry dialog.
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getPrivateUrl", false, ApiConstants.URL_PRIVATEURL, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                PrivateUrlEntity entity = GsonUtils.fromJson(s.body(), PrivateUrlEntity.class);
                if ("200".equals(entity.getCode())) {
                    MyDialog.showXieYiDidalog(mContext, entity.getData(), new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String message) {
                            MobSDK.submitPolicyGrantResult(true, null);
                            FileUtil.saveBoolean(mContext, "is_read_xy", true);
                            checkPermission(mContext);
                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    });
                } else {
                    ToastUtils.showShort(entity.getMessage());
                    showPrivateRetryDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure a dialog offers to request the policy again or to close the splash.
                super.onError(response);
                showPrivateRetryDialog();
            }
        });
    }

    private void showPrivateRetryDialog() {
        // confirm finishes the activity, while cancel requests the policy again. Each retry can
        // end in this dialog once more, so the loop lasts until a request succeeds or the splash
        // is closed.
        MyDialog.showAlertView(mContext, 0, "提示", "网络异常，请重试", "重试", new String[]{"取消"}, new MyDialog.OnAlertViewClickListener() {
            @Override
            public void confirm(String message) {
                finish();
            }

            // The positive button, 重试, calls cancel.
            @Override
            public void cancel() {
                getPrivateUrl();
            }
        });
    }
}
