/*
 * Shows a father's and a mother's details in twelve text views and turns a tap on any row into an
 * edit screen for that value. getInfo fetches the record through OkGoUtils, JSonUtil parses the
 * response body into a ParentInfoEntry, and setInfo copies its twelve strings into the views that
 * ParentInfoActivity_ViewBinding assigns. The fetch runs from initViewsAndEvents behind a loading
 * dialog and again from every onResume. onViewClicked builds a Bundle naming the field to edit and
 * hands it to readyGo with UpdateInfoActivity.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.ParentInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

/**
 * activity 家长信息
 */
public class ParentInfoActivity extends BaseActivity {
    /**
     * ParentInfoActivity_ViewBinding assigns these fields directly, so they must stay non-private;
     * after its unbind they are null again.
     */
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    /**
     * The tvF* views hold the father's values and the tvM* views the mother's; setInfo decides
     * which entry field lands in which view.
     */
    @BindView(R.id.tv_f_name)
    TextView tvFName;
    @BindView(R.id.tv_f_tel)
    TextView tvFTel;
    @BindView(R.id.tv_f_xueli)
    TextView tvFXueli;
    @BindView(R.id.tv_f_zhiye)
    TextView tvFZhiye;
    @BindView(R.id.tv_f_zhiwei)
    TextView tvFZhiwei;
    @BindView(R.id.tv_f_danwei)
    TextView tvFDanwei;
    @BindView(R.id.tv_m_name)
    TextView tvMName;
    @BindView(R.id.tv_m_tel)
    TextView tvMTel;
    @BindView(R.id.tv_m_xueli)
    TextView tvMXueli;
    @BindView(R.id.tv_m_zhiye)
    TextView tvMZhiye;
    @BindView(R.id.tv_m_zhiwei)
    TextView tvMZhiwei;
    @BindView(R.id.tv_m_danwei)
    TextView tvMDanwei;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_parentinfo;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and onPubEvent below is empty, so no event affects this screen.
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("父母信息");
        // The dialog opened here is closed by both getInfo callbacks, on success as well as on
        // error, so it does not stay up after a failed request.
        showLoadingDialog("");
        getInfo();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the activity resumes, so the values are reloaded after the user
        // comes back from the UpdateInfoActivity screen opened in onViewClicked.
        getInfo();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so that super.onCreate still runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取父母信息
     */
    void getInfo() {
        // No parameters are added here; whatever OkGoUtils.get sends with the request comes from
        // that helper.
        HttpParams params = new HttpParams();
        OkGoUtils.get("getInfo", ApiConstants.URL_PARENTSINFORMATION, params, null, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The dialog is hidden before parsing, so it closes even when the code check
                    // below rejects the response.
                    hideLoadingDialog();
                    ParentInfoEntry entry = JSonUtil.pramParentInfo(response.body());
                    // Only a code of 200 fills the views. Any other code leaves the text from the
                    // previous load in place, and nothing here tells the user.
                    if (entry.commEntry.code == 200) {
                    setInfo(entry);
                }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Nothing is redrawn on error, so after a failed reload the views keep
                    // whatever they showed before.
                    hideLoadingDialog();
                }
            });
    }

    /**
     * Each string goes to one view: Danwei views get the Company fields and Zhiwei views get the
     * Postion fields. A null string shows as empty, because TextView treats null text as empty.
     */
    private void setInfo(ParentInfoEntry entry) {
        tvFName.setText(entry.sfFatherName);
        tvFTel.setText(entry.sfFatherPhone);
        tvFXueli.setText(entry.sfFatherEdu);
        tvFZhiye.setText(entry.sfFatherCareer);
        tvFDanwei.setText(entry.sfFatherCompany);
        tvFZhiwei.setText(entry.sfFatherPostion);
        tvMName.setText(entry.sfMotherName);
        tvMTel.setText(entry.sfMotherPhone);
        tvMXueli.setText(entry.sfMotherEdu);
        tvMZhiye.setText(entry.sfMotherCareer);
        tvMDanwei.setText(entry.sfMotherCompany);
        tvMZhiwei.setText(entry.sfMotherPostion);

    }


    /**
     * Twelve row ids share this handler. Each case fills a Bundle with title, type, up_type "2"
     * and up_key, then readyGo opens UpdateInfoActivity with it. info_1 to info_6 carry father
     * up_key values and info_7 to info_12 carry mother ones. For example, tapping info_8 passes
     * type "sf_2" and up_key "sf_mother_phone".
     */
    @OnClick({R.id.info_2, R.id.info_3, R.id.info_4, R.id.info_5, R.id.info_6,
            R.id.info_1,R.id.info_7,R.id.info_8,R.id.info_9,R.id.info_10,R.id.info_11,R.id.info_12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_2:
                Bundle bundle = new Bundle();
                bundle.putString("title", "联系电话");
                bundle.putString("type", "sf_2");
                bundle.putString("up_type", "2");
                bundle.putString("up_key","sf_father_phone");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "姓名");
                bundle1.putString("type", "sf_1");
                bundle1.putString("up_type", "2");
                bundle1.putString("up_key","sf_father_name");
                readyGo(UpdateInfoActivity.class, bundle1);
                break;
            case R.id.info_3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "选择学历");
                bundle2.putString("type", "sf_3");
                bundle2.putString("up_type", "2");
                bundle2.putString("up_key","sf_father_edu");
                // Bundle keeps one value per key, so this second put leaves up_key as
                // "sf_father_edu".
                bundle2.putString("up_key","sf_father_edu");
                readyGo(UpdateInfoActivity.class, bundle2);
                break;
            case R.id.info_4:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "职业");
                bundle4.putString("type", "sf_4");
                bundle4.putString("up_type", "2");
                bundle4.putString("up_key","sf_father_career");
                readyGo(UpdateInfoActivity.class, bundle4);
                break;
            case R.id.info_5:
                Bundle bundle5 = new Bundle();
                bundle5.putString("title", "职位");
                bundle5.putString("type", "sf_5");
                bundle5.putString("up_type", "2");
                bundle5.putString("up_key","sf_father_position");
                readyGo(UpdateInfoActivity.class, bundle5);
                break;
            case R.id.info_6:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", "工作单位");
                bundle6.putString("type", "sf_6");
                bundle6.putString("up_type", "2");
                bundle6.putString("up_key","sf_father_company");
                readyGo(UpdateInfoActivity.class, bundle6);
                break;
            case R.id.info_7:
                Bundle bundle7 = new Bundle();
                bundle7.putString("title", "姓名");
                bundle7.putString("type", "sf_1");
                bundle7.putString("up_type", "2");
                bundle7.putString("up_key","sf_mother_name");
                readyGo(UpdateInfoActivity.class, bundle7);
                break;
            case R.id.info_8:
                Bundle bundle8 = new Bundle();
                bundle8.putString("title", "联系电话");
                bundle8.putString("type", "sf_2");
                bundle8.putString("up_type", "2");
                bundle8.putString("up_key","sf_mother_phone");
                readyGo(UpdateInfoActivity.class, bundle8);
                break;
            case R.id.info_9:
                Bundle bundle9 = new Bundle();
                bundle9.putString("title", "选择学历");
                bundle9.putString("type", "sf_3");
                bundle9.putString("up_type", "2");
                bundle9.putString("up_key","sf_mother_edu");
                readyGo(UpdateInfoActivity.class, bundle9);
                break;
            case R.id.info_10:
                Bundle bundle10 = new Bundle();
                bundle10.putString("title", "职业");
                bundle10.putString("type", "sf_6");
                bundle10.putString("up_type", "2");
                bundle10.putString("up_key","sf_mother_career");
                readyGo(UpdateInfoActivity.class, bundle10);
                break;
            case R.id.info_11:
                Bundle bundle11 = new Bundle();
                bundle11.putString("title", "职位");
                bundle11.putString("type", "sf_6");
                bundle11.putString("up_type", "2");
                bundle11.putString("up_key","sf_mother_position");
                readyGo(UpdateInfoActivity.class, bundle11);
                break;
            case R.id.info_12:
                Bundle bundle12 = new Bundle();
                bundle12.putString("title", "工作单位");
                bundle12.putString("type", "sf_6");
                bundle12.putString("up_type", "2");
                bundle12.putString("up_key","sf_mother_company");
                readyGo(UpdateInfoActivity.class, bundle12);
                break;

            // Only the ids listed in the annotation are wired to this method, so the default
            // branch does nothing.
            default:
                break;
        }
    }
}
