/*
 * Shows the signed-in student's profile header and routes taps on the profile menu.
 * initViewsAndEvents binds the header views and registers this fragment as the click listener for
 * every menu row. getInfo runs on the first and every later visibility: it fetches the profile
 * through OkGo and fills the views and the cached nickname. onClick passes that nickname to the
 * profile screen and opens the other screens directly. For logout it clears the session and the
 * app manager before opening login.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.glide.CircleTransform;
import com.evtevik.feichangyunke.ui.activity.CancellationActivity;
import com.evtevik.feichangyunke.ui.activity.ClassCoinActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MyCollectActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderActivity;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.SuggestActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhanghuAnQuanctivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.LogoutUtils;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 我的（首页第 4 个 tab）：头像、姓名、昵称、学号，以及个人中心各入口和退出登录。
 * 每次显示都重新取一次个人信息。
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    ImageView ivHeader;
    TextView tvName, tvNickname, tvNo;

    /**
     * Holds the nickname from the last successful fetch. It stays empty until then, so opening the
     * profile before a response arrives passes "".
     */
    String nickname = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs the layout to be inflated already, since getView() must not be null here.
        View v = getView();
        ivHeader = v.findViewById(R.id.iv_header);
        tvName = v.findViewById(R.id.tv_name);
        tvNickname = v.findViewById(R.id.tv_nickname);
        tvNo = v.findViewById(R.id.tv_no);
        // Every id in this array must exist in fragment_me, and each needs a matching case in
        // onClick to do anything.
        for (int id : new int[]{R.id.rl_person_info, R.id.ll_purchased, R.id.ll_order, R.id.ll_collect, R.id.ll_coin, R.id.ll_address,
                R.id.ll_msg, R.id.ll_safe, R.id.ll_suggest, R.id.ll_help, R.id.ll_cancellation, R.id.tv_logout}) {
            v.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Fetched on the first showing and again on every later one, so changes made on other
        // screens appear when the tab returns.
        getInfo();
    }

    @Override
    protected void onUserVisible() {
        getInfo();
    }

    /**
     * 我的首页：个人信息
     */
    void getInfo() {
        // Only onSuccess is handled, so a failed request leaves the last shown values on screen.
        OkGoUtils.get("getInfo", ApiConstants.URL_PERSONALINFORMATION, new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.e(response.body());
                UserInfoEntry info = JSonUtil.pramUserInfo2(response.body());
                // A response can arrive after the fragment is detached; isAdded keeps it from
                // touching views or mContext then. A code other than 200 also changes nothing.
                if (info.commEntry.code == 200 && isAdded()) {
                    nickname = info.studentNickname;
                    tvName.setText(info.studentName);
                    tvNickname.setText(info.studentNickname);
                    tvNo.setText(info.studentNo);
                    // The avatar is cropped round by CircleTransform, and ic_header shows until
                    // the image loads.
                    Glide.with(mContext)
                            .load(info.studentHeader)
                            .apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                            .placeholder(R.mipmap.ic_header)
                            .into(ivHeader);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the profile and address entries put extras into this bundle; the other entries open
        // with no bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_person_info://个人信息
                bundle.putString("nickname", nickname);
                readyGo(PersonInfoActivity.class, bundle);
                break;
            case R.id.ll_purchased://已购
                readyGo(MyPurchasedActivity.class);
                break;
            case R.id.ll_order://我的订单
                readyGo(MyOrderActivity.class);
                break;
            case R.id.ll_collect://我的收藏
                readyGo(MyCollectActivity.class);
                break;
            case R.id.ll_coin://我的课程币
                readyGo(ClassCoinActivity.class);
                break;
            case R.id.ll_address://地址管理
                bundle.putString("source", "");
                readyGo(UserAddressActivity.class, bundle);
                break;
            case R.id.ll_msg://消息
                readyGo(MsgCenterActivity.class);
                break;
            case R.id.ll_safe://账户安全
                readyGo(ZhanghuAnQuanctivity.class);
                break;
            case R.id.ll_suggest://意见反馈
                readyGo(SuggestActivity.class);
                break;
            case R.id.ll_help://帮助中心
                readyGo(HelpCenterActivity.class);
                break;
            case R.id.ll_cancellation://注销账号
                readyGo(CancellationActivity.class);
                break;
            case R.id.tv_logout://退出登录
                // Order: the session is logged out first, then BaseAppManager is cleared, and only
                // then does LoginActivity open.
                LogoutUtils.getInstance().logout(mContext);
                BaseAppManager.getInstance().clear();
                readyGo(LoginActivity.class);
                break;
        }
    }
}
