/*
 * First step of textbook selection. It takes subjectId, tk_type and the reClass flag from the
 * extras, posts the subject id to fetch its classify entries, and lists them through
 * ClassifySubjectAdapter. On confirm, the selected ids and name go to JiaoCaiVersion2Activity as
 * classifyIds and classifyName, together with the incoming values. When reClass is set, that
 * screen is started for a result with code 256, and onActivityResult relays a RESULT_OK reply to
 * this screen's caller and finishes, so the choice climbs two levels. Otherwise it is started
 * normally and this screen stays open.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evtevik.feichangyunke.ui.adapter.ClassifySubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class JiaoCaiVersionActivity extends BaseActivity {
    String subjectId;
    String tk_type;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.rv)
    RecyclerView mListView;
    ClassifySubjectAdapter adapter;
    /**
     * Forwarded to the next screen as well as used here, so both steps agree on whether the
     * selection returns as a result.
     */
    boolean reClass;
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
        // Missing string keys read as null; a missing reClass reads as false, as happens when
        // MXTKActivity opens this screen.
        subjectId=extras.getString("subjectId");
        tk_type=extras.getString("tk_type");
        reClass=extras.getBoolean("reClass");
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
        adapter=new ClassifySubjectAdapter(mContext,mScreenWidth);
        mListView.setAdapter(adapter);
        // The dialog started here is closed by both the success and error callbacks of
        // getAllClassifyBySubject.
        showLoadingDialog("");
        getAllClassifyBySubject();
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
    void getAllClassifyBySubject(){
        HttpParams params=new HttpParams();
        params.put("subjectId",subjectId);
        // Same mapping as the second step: tk_type "1" sends type "2", and anything else sends
        // "1".
        params.put("type",tk_type.equals("1")?"2":"1");
        OkGoUtils.post("getAllClassifyBySubject", ApiConstants.URL_GETALLCLASSIFYBYSUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closed before the response is parsed, so a non-200 code still dismisses the
                // dialog.
                hideLoadingDialog();
                ClassifySubjectEntry sub=JSonUtil.pramClassifysub(response.body());
                // Only a 200 code replaces the list; other codes keep what the adapter already
                // shows.
                if (sub.commEntry.code==200){
                    adapter.refresh(sub.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.topbar_right_text){
            String ids=adapter.getIds();
            String name=adapter.getSelectName();
            // Covers both null and empty ids, so confirming with nothing selected only shows the
            // toast.
            if (TextUtils.isEmpty(ids)){
                showToast("请选择教材版本!");
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("classifyIds",ids);
            bundle.putString("classifyName",name);
            bundle.putString("tk_type",tk_type);
            bundle.putString("subjectId",subjectId);
            // The second screen reads this flag to choose between returning a result and opening
            // PracticeActivity.
            bundle.putBoolean("reClass",reClass);
            if (reClass){
                // 256 must match the request code checked in onActivityResult, or the reply is not
                // relayed.
                readyGoForResult(JiaoCaiVersion2Activity.class,256,bundle);
            }else {
                // This screen does not finish here, so it remains behind JiaoCaiVersion2Activity.
                readyGo(JiaoCaiVersion2Activity.class,bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code falls through, and this screen stays open for another
        // choice.
        if (resultCode==RESULT_OK&&requestCode==256){
            // The second screen's intent is passed on unchanged, so the caller receives
            // classifyIds, infoIds and the other keys that screen set.
            setResult(RESULT_OK,data);
            finish();
        }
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
