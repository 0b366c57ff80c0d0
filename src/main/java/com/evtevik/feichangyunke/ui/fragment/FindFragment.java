/*
 * Shows a RecyclerView of discovery entries fetched on first visibility, and turns taps on them,
 * or on four fixed views, into navigation. disList fills DiscoverFindAdapter from the discover
 * endpoint. The adapter callback maps each entry key to an activity, sometimes with a "type"
 * extra, and onViewClicked handles ll_1 to ll_4. getAD fetches banners and opens the first
 * banner's URL in BaseWebActivity with the session token and ids appended.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.adapter.DiscoverAdapter;
import com.evtevik.feichangyunke.ui.adapter.DiscoverFindAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import org.greenrobot.eventbus.EventBus;

public class FindFragment extends BaseFragment {

    /**
     * Filled by disList, and its callback drives navigation for tapped entries.
     */
    DiscoverFindAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onFirstUserVisible() {
        // Entries load only on first visibility. onUserVisible is empty, so later returns keep the
        // list from that first load.
        disList();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new DiscoverFindAdapter(mContext, mScreenWidth);
        // Keys not listed fall through the switch and do nothing. Several keys share a target:
        // both "lskc" and "zbhk" open HistoryKBActivity.
        adapter.setCallBack(new DiscoverAdapter.CallBack() {
            @Override
            public void onClick(String key) {
                switch (key) {
                    case "wdkb":
                        // MyKBActivity gets type "1" here and "2" for the three keys further down.
                        // WeiNiTuijianActivity gets "0", "1" or "2", depending on the key.
                        Bundle b = new Bundle();
                        b.putString("type", "1");
                        readyGo(MyKBActivity.class, b);
                        break;
                    case "lskc":
                    case "zbhk":
                        readyGo(HistoryKBActivity.class);
                        break;
                    case "wdzy":
                    case "wdlx":
                    case "khlx":
                        Bundle b2 = new Bundle();
                        b2.putString("type", "2");
                        readyGo(MyKBActivity.class, b2);
                        break;
                    case "wdct":
                        readyGo(WrongTopicActivity.class);
                        break;
                    case "xntk":
                        readyGo(ZZTKActivity.class);
                        break;
                    case "xwtk":
                        readyGo(MXTKActivity.class);
                        break;
                    case "zscg":
                        readyGo(ZhiShiChuanGuanActivity.class);
                        break;
                    case "stcs":
                        readyGo(FinishInClassActivity.class);
                        break;
                    case "jpkc":
                    case "zmkt":
                        readyGo(JingPingJiaoChengActivity.class);
                        break;
                    case "xqxj":
                        Bundle b3 = new Bundle();
                        b3.putString("type", "1");
                        readyGo(WeiNiTuijianActivity.class, b3);
                        break;
                    case "wntj":
                        Bundle b5 = new Bundle();
                        b5.putString("type", "0");
                        readyGo(WeiNiTuijianActivity.class, b5);
                        break;
                    case "czjl":
                        Bundle b6 = new Bundle();
                        // b6 carries no extras, so MyCZJLActivity opens without arguments.
                        readyGo(MyCZJLActivity.class, b6);
                        break;
                    case "xxzx":
                        Bundle b7 = new Bundle();
                        b7.putString("type", "2");
                        readyGo(WeiNiTuijianActivity.class, b7);
                        break;
                }
            }

            @Override
            public void setSelected(int position) {

            }
        });

        rv.setAdapter(adapter);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                Bundle b = new Bundle();
                b.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, b);
                break;
            case R.id.ll_2:
                Bundle b2 = new Bundle();
                b2.putString("type", "1");
                readyGo(WeiNiTuijianActivity.class, b2);
                break;
            case R.id.ll_3:
                // Instead of opening an activity, this posts an EventCenter with code 103 and
                // empty data on the default EventBus. Whatever subscriber handles code 103 decides
                // what happens.
                EventBus.getDefault().post(new EventCenter(103, ""));
                break;
            case R.id.ll_4:
                readyGo(JingPingJiaoChengActivity.class);
                break;
        }
    }

    /**
     * Requests the discover list with type "1", and a 200 code replaces the adapter contents. On
     * any other code or on error the list stays as it is. No loading dialog is used.
     */
    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry entry = JSonUtil.pramDiscover(response.body());
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches banners with moduleType and type "2" and opens only the first one. If the list is
     * null or empty, or the first URL is empty, nothing opens. The loading dialog is hidden in
     * every case.
     */
    void getAD() {
        HttpParams params = new HttpParams();
        params.put("moduleType", "2");
        params.put("type", "2");
        OkGoUtils.get("getAD", ApiConstants.URL_LISTBANNERST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry entry = JSonUtil.pramBannerAD(response.body());
                if (entry.commEntry.code == 200 && entry.list != null && entry.list.size() > 0) {
                    BannerAdEntry item = entry.list.get(0);
                    if (TextUtils.isEmpty(item.advertisementUrl))
                        return;
                    // Appends the app-wide TOKEN and IDS after a "?" as token and ids query
                    // parameters. For example, a base URL u becomes u?token=T&ids=I.
                    String url = String.format("%s?token=%s&ids=%s", item.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("BUNDLE_KEY_URL", url);
                    intent.putExtra("BUNDLE_KEY_TITLE", "周末课堂");
                    // The share flag, cover image and name go to BaseWebActivity as extras for its
                    // share action.
                    intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                    intent.putExtra("shareimg", item.advertisementCover);
                    intent.putExtra("share_name", item.advertisementName);
                    mContext.startActivity(intent);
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
