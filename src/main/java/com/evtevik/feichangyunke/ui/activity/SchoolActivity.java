/*
 * Shows the school name and logo saved under "schoolname" and "schoolurl", then always moves on to
 * MainActivity and closes itself. When isLogin is set, it first requests the discover list with
 * type "0". On a 200 reply with at least one item, the first item's flashColour is stored as
 * "theme_color" and the whole item as "theme_img". On an error it still moves on, with no theme
 * saved, and without isLogin it moves on at once.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * 学校页：显示登录时保存的学校名称和标志，然后进入首页。
 * 从登录页进入时（isLogin=true）先取主题（颜色和底部图标）再进入首页。
 */
public class SchoolActivity extends BaseActivity {

    /**
     * Read from the "isLogin" extra and false when that key is absent, so a missing key skips the
     * theme request entirely.
     */
    boolean isLogin;

    @Override
    protected void getBundleExtras(Bundle extras) {
        isLogin = extras.getBoolean("isLogin", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_school;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_school)).setText(FileUtil.getString(mContext, "schoolname"));
        String logo = FileUtil.getString(mContext, "schoolurl");
        // An empty or missing address skips Glide and leaves the layout's own image; a load that
        // starts but fails falls back to icon_logo_yunke.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).placeholder(R.mipmap.icon_logo_yunke)
                    .error(R.mipmap.icon_logo_yunke).into((ImageView) findViewById(R.id.iv_logo));
        }
        if (isLogin) {
            disList();
        } else {
            toMain();
        }
    }

    void toMain() {
        readyGo(MainActivity.class);
        // Finishing removes this page from the back stack, so pressing back on the home page does
        // not return here.
        finish();
    }

    /**
     * 取主题：第一项的颜色和图标存起来供首页使用，然后进入首页；失败时也进入首页。
     */
    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                // Both checks must pass; otherwise any theme values saved earlier stay as they
                // are, and the home page still opens below.
                if (discoverEntry.commEntry.code == 200 && discoverEntry.list.size() > 0) {
                    DiscoverEntry item = discoverEntry.list.get(0);
                    FileUtil.saveString(mContext, "theme_color", item.flashColour);
                    FileUtil.saveSerializable(mContext, "theme_img", item);
                }
                toMain();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toMain();
            }
        });
    }
}
