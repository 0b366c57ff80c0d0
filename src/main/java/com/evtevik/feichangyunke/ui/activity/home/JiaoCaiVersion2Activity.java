/*
 * Second step of textbook selection. It takes the chosen classify ids, subject id, tk_type and
 * reClass flag from the launch extras, posts the classify ids to the server, and shows the
 * returned entries in a list through ClassifySubject2Adapter. When the top-bar confirm text is
 * tapped, it reads the adapter's selected ids and name and bundles them with the incoming values.
 * When reClass is set, that bundle goes back to the caller as RESULT_OK; otherwise it opens
 * PracticeActivity. Both the request and the bundle read fields set in getBundleExtras, so those
 * extras must be filled before initViewsAndEvents runs.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.PracticeActivity;
import com.evtevik.feichangyunke.ui.adapter.ClassifySubject2Adapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class JiaoCaiVersion2Activity extends BaseActivity {
    /**
     * Classify ids chosen on the previous screen; sent as the request parameter and forwarded
     * unchanged under the same key on confirm.
     */
    String classifyIds;
    String classifyName;
    /**
     * Picks the confirm branch: true returns the selection as an activity result, false moves on
     * to PracticeActivity.
     */
    boolean reClass;
    String subjectId;
    /**
     * Read with equals() when building the request, so the launching screen has to supply it.
     */
    String tk_type;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.rv)
    RecyclerView mListView;
    ClassifySubject2Adapter adapter;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jcversion;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString yields null for an absent key, and getBoolean yields false, so a launch
        // without "reClass" takes the PracticeActivity path.
        classifyIds=extras.getString("classifyIds");
        classifyName=extras.getString("classifyName");
        subjectId=extras.getString("subjectId");
        reClass=extras.getBoolean("reClass");
        tk_type=extras.getString("tk_type");
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("选择教材");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // The list stays empty until getAllInfoByClassify delivers data, so confirming before then
        // finds no selection and only shows the toast.
        adapter=new ClassifySubject2Adapter(mContext,mScreenWidth);
        mListView.setAdapter(adapter);
        // The dialog is hidden in both onSuccess and onError of the request started next, so it
        // closes whether the call succeeds or fails.
        showLoadingDialog("");
        getAllInfoByClassify(classifyIds);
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
            //强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.topbar_right_text){
            String ids=adapter.getIds();
            String name=adapter.getSelectName();
            // TextUtils.isEmpty treats null and "" alike, so nothing selected keeps the user on
            // this screen with a toast.
            if (TextUtils.isEmpty(ids)){
                showToast("请选择教材版本!");
                return;
            }
            // The bundle carries the previous step's classify ids and name plus this step's
            // selection under infoIds and infoName, so the receiver gets both levels.
            Bundle bundle=new Bundle();
            bundle.putString("classifyIds",classifyIds);
            bundle.putString("classifyName",classifyName);
            bundle.putString("infoIds",ids);
            bundle.putString("infoName",name);
            bundle.putString("tk_type",tk_type);
            bundle.putString("subjectId",subjectId);

            if (reClass){
                Intent in=new Intent();
                in.putExtras(bundle);
                // JiaoCaiVersionActivity starts this screen with request code 256 when reClass is
                // set, and relays this intent to its own caller.
                setResult(RESULT_OK,in);
            }else {
                readyGo(PracticeActivity.class,bundle);
                BaseAppManager.getInstance().clearSecendTop();
            }
            // Reached in both branches, so this screen closes once a valid selection is confirmed.
            finish();
        }
    }
    void getAllInfoByClassify(String classifyIds){
        HttpParams params=new HttpParams();
        params.put("classifyIds",classifyIds);
        // Example: tk_type "1" sends type "2", and any other value such as "2" sends type "1".
        params.put("type",tk_type.equals("1")?"2":"1");
        OkGoUtils.post("getAllInfoByClassify", ApiConstants.URL_GETALLINFOBYCLASSIFY, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before parsing so the dialog closes even when the response code is not
                // 200.
                hideLoadingDialog();
                ClassifySubjectEntry sub=JSonUtil.pramClassifysub2(response.body());
                // A code other than 200 leaves the adapter's current list untouched.
                if (sub.commEntry.code==200){
                    adapter.refresh(sub.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request only the dialog closes, and the list keeps whatever it held
                // before.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
