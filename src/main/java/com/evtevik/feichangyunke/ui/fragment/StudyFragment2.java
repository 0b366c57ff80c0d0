/*
 * Drives the study tab: it fills a school spinner, an excellent-course list, a recommended-series
 * list and a purchased-class list, and routes taps on a grid of shortcuts to other screens. On
 * first visibility it sends four independent GET requests, and their callbacks fill the adapters
 * in whatever order the responses arrive. Picking a different school in the spinner stores that
 * school's ids, name and logo in MyApplication.IDS and in saved strings, then reloads the
 * excellent-course list. The field lists mLearnListData and mLearnHeadListData are shared between
 * the adapters that display them and the callbacks that refill them.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.adapter.HomePageListItemAdapter;
import com.evtevik.feichangyunke.ui.adapter.MyPurchasedAdapter;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.adapter.SchoolAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyFragment2 extends BaseFragment {

    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.sp_school)
    AppCompatSpinner sp_school;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.rvHomePageList)
    RecyclerView rvHomePageList;
    @BindView(R.id.clLearnPlan)
    ConstraintLayout clLearnPlan;
    @BindView(R.id.rvLearnList)
    RecyclerView rvLearnList;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llYunKe)
    LinearLayout llYunKe;
    @BindView(R.id.rlMyHomeWork)
    RelativeLayout rlMyHomeWork;
    @BindView(R.id.rlMyTest)
    RelativeLayout rlMyTest;
    @BindView(R.id.ivLearnTop)
    ImageView ivLearnTop;
    @BindView(R.id.ivExam)
    ImageView ivExam;
    @BindView(R.id.ivHomeWork)
    ImageView ivHomeWork;
    /**
     * Schools from the latest getSchool response. It stays null until that response arrives, and
     * the spinner listener checks for null so it cannot index into it earlier.
     */
    List<LoginEntry> schools;
    SchoolAdapter schoolAdapter;
    StudyKBJPJCListNewAdapter studyKBAdapterAdapter;
    Recommends2Adapter recommendsAdapter;

    /**
     * Backing list for the recommended-series adapter. The adapter is given this list at
     * construction, and getlistRecommends refills it.
     */
    private ArrayList<SeriesClassEntity.DataInfo> mLearnListData = new ArrayList<>();
    /**
     * Backing list for the purchased-class adapter, filled by getMyClassList.
     */
    private ArrayList<SeriesClassEntity.DataInfo> mLearnHeadListData = new ArrayList<>();
    private HomePageListItemAdapter mHomePageListItemAdapter;
    private MyPurchasedAdapter mLearnListAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_study2;
    }

    @Override
    protected void initViewsAndEvents() {
        // The saved school name is written into a label that is then hidden, so the spinner is the
        // visible school chooser.
        String schoolname = FileUtil.getString(mContext, "schoolname");
        tv_school.setText(schoolname);
        tv_school.setVisibility(View.GONE);

        studyKBAdapterAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
        studyKBAdapterAdapter.setType("1");
        studyKBAdapterAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The adapter's item is cast to JingPingClasstEntry, so refresh must only be given
                // items of that type. The item's ecId is forwarded under the key ecId.
                String ecId = ((JingPingClasstEntry) studyKBAdapterAdapter.getList().get(position)).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        rv2.setAdapter(studyKBAdapterAdapter);

        sp_school.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This listener can fire before getSchool has filled the list. In that case it
                // does nothing.
                if (schools != null) {
                    // Reselecting the school already held in MyApplication.IDS returns here. This
                    // also covers the setSelection call in getSchool, so restoring the saved
                    // school does not trigger a reload.
                    if (MyApplication.IDS.equals(schools.get(position).ids)) return;
                    MyApplication.IDS = schools.get(position).ids;
                    // The new school is persisted under ids, schoolname and schoolurl.
                    // initViewsAndEvents reads schoolname back on the next creation.
                    FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                    FileUtil.saveString(mContext, "schoolname", schools.get(position).name);
                    FileUtil.saveString(mContext, "schoolurl", schools.get(position).logoUrl);
                    // The dialog opened here is closed by either getJinPin callback.
                    showLoadingDialog("");
                    getJinPin();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        llOther.setVisibility(View.GONE);
        llYunKe.setVisibility(View.VISIBLE);
        clLearnPlan.setVisibility(View.VISIBLE);
        //课程首页item列表
        mHomePageListItemAdapter = new HomePageListItemAdapter(R.layout.item_homepage_item_list, mLearnListData);
        rvHomePageList.setAdapter(mHomePageListItemAdapter);
        // Both adapters hold the field lists. Callbacks that change those lists and then call
        // setNewData therefore change what the RecyclerViews show.
        mLearnListAdapter = new MyPurchasedAdapter(R.layout.item_learn_list, mLearnHeadListData);
        rvLearnList.setAdapter(mLearnListAdapter);
        GlideUtils.loadImage(mContext, "", ivExam, R.mipmap.icon_learn_exam_yunke);
        GlideUtils.loadImage(mContext, "", ivHomeWork, R.mipmap.icon_learn_homework_yunke);
        GlideUtils.loadImage(mContext, "", ivLearnTop, R.mipmap.icon_leare_top_yunke);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // The four requests run concurrently. Each callback updates only its own adapter, though
        // the spinner listener can call getJinPin again while this first call is still pending.
        getJinPin();
        getSchool();
        getMyClassList();
        getlistRecommends();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Every id in this annotation gets a forwarding listener in StudyFragment2_ViewBinding, so
     * adding a tile here needs no other wiring. The switch then maps each id to its target screen.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.rlMyHomeWork, R.id.rlMyTest, R.id.tv_tj_more})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_tj_more://精品教程更多
                bundle = new Bundle();
                // The full excellent-course list opens with type 0. MyKBActivity receives type 1
                // from ll_1, and type 2 from ll_2 or rlMyHomeWork.
                bundle.putString("type", "0");
                readyGo(JingPingJiaoChengActivity.class, bundle);
                break;
            case R.id.ll_1:
                bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(MyKBActivity.class, bundle);
                break;
            // ll_2 and rlMyHomeWork share this branch.
            case R.id.ll_2://作业
            case R.id.rlMyHomeWork:
                bundle = new Bundle();
                bundle.putString("type", "2");
                readyGo(MyKBActivity.class, bundle);
                break;
            // ll_3 opens FinishInClassActivity with no extras, while rlMyTest opens the same
            // activity with a title extra.
            case R.id.ll_3://课上训练
                readyGo(FinishInClassActivity.class);
                break;
            case R.id.ll_4:
                readyGo(ZZTKActivity.class);
                break;
            case R.id.ll_5://综合报告
                readyGo(ZhReportActivity.class);
                break;
            case R.id.ll_6://错题本
                readyGo(WrongTopicActivity.class);
                break;
            case R.id.ll_7://我的学习-推荐
                bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(WeiNiTuijianActivity.class, bundle);
                break;
            case R.id.ll_8://知识闯关
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            // ll_8 and ll_9 open the same activity with no extras.
            case R.id.ll_9:
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            case R.id.rlMyTest://我的考试
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "我的考试");
                readyGo(FinishInClassActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the excellent-course list with no parameters. A 200 code replaces the adapter's
     * items through refresh, and any other code leaves the current items on screen. Both callbacks
     * close the loading dialog that the spinner listener may have opened.
     */
    void getJinPin() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getJinpin", ApiConstants.URL_LISTEXCELLENTCOURSES, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                JingPingClasstEntry jingPingClasstEntry = JSonUtil.pramJingPingClass(response.body());
                if (jingPingClasstEntry.commEntry.code == 200) {
                    studyKBAdapterAdapter.refresh(jingPingClasstEntry.list);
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
     * Requests the student's schools and turns each element of the response's data array into a
     * LoginEntry with name, ids and logoUrl. It then installs those entries as spinner items with
     * the saved school preselected. If the data array is absent, schools and the spinner are left
     * as they were, and malformed JSON is caught and only printed.
     */
    void getSchool() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getSchool", ApiConstants.URL_LISTSTUDENTCLASS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginEntry loginEntry = new LoginEntry();
                try {
                    loginEntry.commEntry = JSonUtil.pramCommJson(response.body());
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONArray list = jsonObject.optJSONArray("data");
                    loginEntry.schools = new ArrayList<>();
                    // This is the index to preselect. It starts at 0, and each entry whose ids
                    // equals MyApplication.IDS overwrites it, so the last match wins. For schools
                    // A, B, C with IDS matching B it ends at 1. If nothing matches, it stays 0,
                    // the listener sees a different ids, switches to A and reloads the courses.
                    int postion = 0;
                    if (list != null) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject json = list.optJSONObject(i);
                            LoginEntry entry = new LoginEntry();
                            entry.name = json.optString("name");
                            entry.ids = json.optString("ids");
                            entry.logoUrl = json.optString("logoUrl");
                            loginEntry.schools.add(entry);
                        }
                        schools = loginEntry.schools;
                        for (int i = 0; i < schools.size(); i++) {
                            LoginEntry entry = schools.get(i);
                            if (MyApplication.IDS.equals(entry.ids)) {
                                postion = i;
                            }
                        }
                        schoolAdapter = new SchoolAdapter(mContext, schools);
                        sp_school.setAdapter(schoolAdapter);
                        // This selection triggers onItemSelected, whose early return decides
                        // whether a reload follows.
                        sp_school.setSelection(postion);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Appends the purchased class list without clearing it first, so a repeated call would
     * duplicate the entries. Only a 200 response code is appended, and no error callback is set.
     */
    private void getMyClassList() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getMyClassList", ApiConstants.URL_MYCLASS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Gson maps the whole body onto SeriesClassEntity, and the response code is
                // compared as a string.
                SeriesClassEntity learnListData = GsonUtils.fromJson(response.body(), SeriesClassEntity.class);
                if ("200".equals(learnListData.getCode())) {
                    mLearnHeadListData.addAll(learnListData.getData().getData());
                    mLearnListAdapter.setNewData(mLearnHeadListData);
                }
            }
        });
    }

    /**
     * Requests series classes with recommend set to 1 and loads them into mLearnListData. A
     * non-200 code shows the server's message as a short toast instead.
     */
    void getlistRecommends() {
        HttpParams params = new HttpParams();
        params.put("recommend", "1");
        OkGoUtils.get("getlistRecommends", ApiConstants.URL_GETSERIESCLASSLIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The list is cleared before parsing, so each response replaces its contents
                // rather than extending them.
                mLearnListData.clear();
                SeriesClassEntity learnListData = GsonUtils.fromJson(response.body(), SeriesClassEntity.class);
                if (learnListData.getCode().equals("200")) {
                    mLearnListData.addAll(learnListData.getData().getData());
                    mHomePageListItemAdapter.setNewData(mLearnListData);
                } else {
                    ToastUtils.showShort(learnListData.getMessage());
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
