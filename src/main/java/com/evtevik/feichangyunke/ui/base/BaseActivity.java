/*
 * Base for the app's activities. On creation it sets dark status bar icons through ImmersionBar
 * and creates a shared Gson. After setContentView it installs the common toolbar as the action bar
 * when the layout has one. It shows and hides a single loading dialog held in mShowLoadingDialog.
 * A touch down outside the focused EditText hides the soft keyboard, and a new intent restores the
 * stored token into MyApplication.TOKEN when that is empty.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.BaseView;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.dialog.ShowLoadingDialog;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.StatusBarUtil;

public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView {

    protected Gson gson;
    Dialog mShowLoadingDialog;
    @BindView(R.id.common_toolbar)
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FileUtil.getString(mContext, "theme_color");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        gson = new Gson();
    }

    public void initStatusBar(boolean isLightMode) {
        StatusBarUtil.StatusBarLightMode(this, isLightMode);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // mToolbar stays null for layouts without common_toolbar, since its binding is optional,
        // and then the action bar is left unchanged.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            //显示返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoadingDialog(String text) {
        // A new dialog is built only when none is held, so calls made while one is held do nothing
        // and their text is not shown.
        if (mShowLoadingDialog == null) {
            mShowLoadingDialog = ShowLoadingDialog.getInstance().loadingDialog(BaseActivity.this, text);
            // Shown only when the activity is not finishing. Otherwise, if the dialog is already
            // showing, it is dismissed and shown again.
            if (!mShowLoadingDialog.isShowing() && !isFinishing())
                mShowLoadingDialog.show();
            else {
                if (mShowLoadingDialog.isShowing()) {
                    mShowLoadingDialog.dismiss();
                    mShowLoadingDialog.show();
                }
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        // While the activity is finishing, the held dialog is always dismissed and dropped.
        // Otherwise only a showing dialog is, and a held dialog that is not showing is kept.
        if (mShowLoadingDialog != null && isFinishing()) {
            mShowLoadingDialog.dismiss();
            mShowLoadingDialog = null;
        } else {
            if (mShowLoadingDialog != null && mShowLoadingDialog.isShowing()) {
                mShowLoadingDialog.dismiss();
                mShowLoadingDialog = null;
            }
        }

    }


    /**
     * These hooks for the base class return false for the pending transition and status bar
     * translucency, bind no EventBus and ignore network changes.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter center) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so moves and releases never hide the keyboard. The event is
        // always passed on to super, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focused view, or none, keeps the keyboard. The
        // edges are strict: with left 100 and width 200, right is 300, and a touch at x 300 counts
        // as outside and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs before super so the token is restored before the base class handles the new intent.
        if (TextUtils.isEmpty(MyApplication.TOKEN)) {
            //获取本地token值
            MyApplication.TOKEN = FileUtil.getString(mContext, "token");
        }
        super.onNewIntent(intent);
    }

}
