/*
 * Shows a paged list of courses filtered by stage, grade, subject and search text, and opens a
 * detail screen when an item is tapped. At start the stage comes from MyApplication.PERIODID. When
 * that is empty, getWrongTopic infers the stage from the first subject it loads. Either way,
 * subjects, grades and page 1 are then requested. Every filter change resets page to 1 and calls
 * getJinPin, whose callback replaces the adapter's list for page 1 and appends for later pages.
 * The filter fields, page, gradeEntry and subjects are shared: the dialogs, the search result and
 * the network callbacks write them, and the request methods read them.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品教程
 */
public class JingPingJiaoChengActivity extends BaseActivity {

    /**
     * Page number sent with the list request. Refresh, filter changes and search set it to 1,
     * load-more raises it, and getJinPin's error callback lowers it again when a later page fails.
     */
    int page = 1;

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    /**
     * Title from the starting intent; when it is empty, initViewsAndEvents shows a fixed title
     * instead.
     */
    String title = "";
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.rv)
    LRecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_nj)
    TextView tv_nj;

    StudyKBJPJCListNewAdapter studyKBJPJCAdapter;
    SelectSubjectAdapter selectSubjectAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to an empty string, so title is never null after this.
        title = extras.getString("title", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jpjc;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Dialog most recently built by setSubject or setPeriod; their item handlers dismiss it after
     * applying the choice.
     */
    private Dialog dialog;

    private TextDialogAdapter textDialogAdapter;

    @Override
    protected void initViewsAndEvents() {
        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("周末课堂");
        } else {
            topbarTitle.setText(title);
        }

        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        studyKBJPJCAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
        studyKBJPJCAdapter.setType("2");
        studyKBJPJCAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Reads the tapped entry's ecId from the adapter's current list and passes it
                // under the key ecId to KcJinPinTjActivity.
                String ecId = ((JingPingClasstEntry) studyKBJPJCAdapter.getList().get(position)).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        mlistview.setAdapter(new LRecyclerViewAdapter(studyKBJPJCAdapter));
        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh restarts from the first page, so the callback replaces the list
                // instead of appending to it.
                page = 1;
                getJinPin(page);
            }
        });

        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more raises page before the request; if the request fails, getJinPin's
                // error callback steps it back so the same page is asked for next time.
                page++;
                getJinPin(page);

            }
        });

        // The loading dialog shown here is hidden by the success or error callbacks of the
        // requests started below.
        showLoadingDialog("");

        // Tapping the empty view retries page 1 with the current filters. It only calls getJinPin,
        // so subjects and grades are not fetched again.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoadingDialog("");
                page = 1;
                getJinPin(page);
            }
        });

        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        // A preset stage is used directly. A value other than the three known ids leaves the stage
        // label unchanged but is still sent as stageId.
        if (!TextUtils.isEmpty(MyApplication.PERIODID)) {
            stageId = MyApplication.PERIODID;
            switch (stageId) {
                case "1":
                    tv_period.setText("小学");
                    break;
                case "2":
                    tv_period.setText("初中");
                    break;
                case "3":
                    tv_period.setText("高中");
                    break;
            }

            getSubject();
            getGrade();
            getJinPin(page);

        } else {
            // With no preset stage, the subject, grade and list loads start from getWrongTopic's
            // success callback once a stage is set.
            getWrongTopic();
        }

        // getSubject's callback fills subjects only when it is non-null, so this list is the one
        // the subject dialog later shows.
        subjects = new ArrayList<>();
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
            // Locks the screen to portrait before super.onCreate; any exception from the request
            // is ignored so creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}
        super.onCreate(savedInstanceState);
    }

    /**
     * Grade list from the last getGrade success. It is null until then, and the grade dialog does
     * not open while it is null or its code is not 200.
     */
    GradeEntry gradeEntry;

    @OnClick({R.id.tv_nj, R.id.tv_period, R.id.tv_xk, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                Bundle bundle_t = new Bundle();
                // Passes the current search text to the editor so it opens with that text; the
                // edited value comes back through onActivityResult under RE_SETT_INFO.
                bundle_t.putString("info", text);
                readyGoForResult(GetEditInfoActivity.class, RE_SETT_INFO, bundle_t);
                break;

            //请选择年级
            case R.id.tv_nj: {
                if (gradeEntry == null || gradeEntry.commEntry.code != 200) {
                    break;
                }
                List<String> entries = new ArrayList<>();
                for (GradeEntry entry : gradeEntry.list) {
                    entries.add(entry.gradeName);
                }

                MyDialog.ShowDialog(mContext, "请选择年级", entries, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String trueRice, int which) {

                        tv_nj.setText(trueRice);
                        // which indexes gradeEntry.list in the same order in which entries was
                        // built, so the label and gradeId match; for example, picking the second
                        // name takes list.get(1).gradeId.
                        gradeId = gradeEntry.list.get(which).gradeId;
                        page = 1;
                        showLoadingDialog("");
                        getJinPin(page);

                    }

                    @Override
                    public void onCancel() {

                        // Cancelling clears the grade filter, resets the label and reloads page 1
                        // instead of keeping the old choice.
                        tv_nj.setText("年级");
                        gradeId = "";
                        page = 1;
                        showLoadingDialog("");
                        getJinPin(page);

                    }
                });

                break;
            }
            case R.id.tv_period: {
                String[] strings = new String[]{
                        "小学", "初中", "高中"};

                MyDialog.ShowDialog(mContext, "请选择学段", strings, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String trueRice) {

                        tv_period.setText(trueRice);
                        // Maps the chosen label back to the id sent as stageId; the three labels
                        // in the dialog become 1, 2 and 3.
                        switch (trueRice) {
                            case "小学":
                                stageId = "1";
                                break;
                            case "初中":
                                stageId = "2";
                                break;
                            case "高中":
                                stageId = "3";
                                break;
                            case "全部":
                                stageId = "";
                                break;
                        }

                        // A new stage invalidates the subject and grade filters, so both are
                        // cleared and their lists are fetched again for the new stageId, along
                        // with page 1.
                        page = 1;
                        showLoadingDialog("");
                        subjectId = "";
                        tv_xk.setText("全部");
                        gradeId = "";
                        tv_nj.setText("年级");
                        getSubject();
                        getJinPin(page);
                        getGrade();

                    }
                });
                break;
            }
            case R.id.tv_xk:
                // Rebuilds the subject dialog from the current subjects list on every tap, so it
                // reflects the latest getSubject result.
                setSubject();
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void setPeriod() {
        List<TextDialogEntry> beans = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.period);
        for (int i = 0; i < items.length; i++) {
            TextDialogEntry bean = new TextDialogEntry();
            // Index 0 gets an empty id and every other index gets its own number; for example, the
            // third item (index 2) gets id 2.
            bean.setId(i == 0 ? "" : String.valueOf(i));
            bean.setName(items[i]);
            beans.add(bean);
        }

        // Picking a stage here resets only the subject filter and fetches subjects and page 1
        // again; gradeId is kept.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            stageId = bean.getId();
            tv_period.setText(bean.getName());

            showLoadingDialog("");
            subjectId = "";
            tv_xk.setText("全部");

            getSubject();
            page = 1;
            getJinPin(1);

            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        });
        textDialogAdapter.addAll(beans);

        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    /**
     * Choices for the subject dialog: a leading entry with an empty id, followed by the subjects
     * from the last successful getSubject.
     */
    private List<TextDialogEntry> subjects;

    /**
     * JSON keys from which getAllText reads each subject's id and name.
     */
    private final String subject_id = "subjectId";
    private final String subject_name = "subjectName";

    private void getSubject() {

        HttpParams params = new HttpParams();
        params.put("stageId", stageId, new boolean[0]);
        OkGoUtils.post("Subject", ApiConstants.ME_TEST_GET_SUBJECT, params, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                if (JSonUtil.getIsSuccess(mContext, response.body())) {

                    // Clearing first means a stage change replaces the entries rather than adding
                    // to them; a failed or unsuccessful response leaves the previous list in
                    // place.
                    if (subjects != null) {
                        subjects.clear();
                        subjects.add(new TextDialogEntry("", "全部学科"));
                        subjects.addAll(JSonUtil.getAllText(response.body(), subject_id, subject_name));
                    }
                }
            }
        });
    }

    private void setSubject() {

        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            subjectId = bean.getId();
            tv_xk.setText(bean.getName());

            showLoadingDialog("");
            page = 1;
            getJinPin(1);

            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        });

        if (subjects != null) {
            textDialogAdapter.addAll(subjects);
        }

        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    /**
     * Filters sent with every list request, with an empty string for an unset filter; stageId also
     * scopes the subject and grade requests.
     */
    String stageId = "", gradeId = "";

    String subjectId = "";

    /**
     * Search text returned by GetEditInfoActivity and sent as the text parameter.
     */
    String text = "";

    /**
     * Requests one page of 10 entries with the current filters. Inside the callbacks, page means
     * this parameter, not the field, so each response is handled as the page it asked for even if
     * the field has since changed.
     */
    void getJinPin(int page) {

        HttpParams params = new HttpParams();
        params.put("limit", "10", new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("stageId", stageId, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        params.put("text", text, new boolean[0]);
        params.put("gradeId", gradeId, new boolean[0]);
        OkGoUtils.post("getJinpin", ApiConstants.URL_LISTEXCELLENTCOURSESBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                // Ends any refresh or load-more indicator whatever result code comes back.
                mlistview.refreshComplete(10);
                JingPingClasstEntry jingPingClasstEntry = JSonUtil.pramJingPingClass2(response.body());
                if (jingPingClasstEntry.commEntry.code == 200) {
                    // Fewer than 10 items means there is no further page: a page of 7 turns
                    // load-more off, while exactly 10 leaves it on.
                    mlistview.setNoMore(jingPingClasstEntry.list.size() < 10);
                    // Page 1 replaces the adapter's contents and switches between the list and the
                    // empty view; later pages only append.
                    if (page == 1) {

                        if (jingPingClasstEntry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }

                        studyKBJPJCAdapter.refresh(jingPingClasstEntry.list);
                    } else {
                        studyKBJPJCAdapter.add(jingPingClasstEntry.list);
                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoadingDialog();
                mlistview.refreshComplete(10);
                // Rolls back a failed later page only if the field still holds that page. If
                // load-more to page 3 fails, page returns to 2 and the next load-more asks for 3
                // again; if a refresh has already reset the field to 1, it is left alone.
                if (page > 1 && JingPingJiaoChengActivity.this.page == page) {
                    JingPingJiaoChengActivity.this.page = page - 1;
                }
            }
        });

    }

    /**
     * Fetches the grades for the current stageId into gradeEntry, which the grade dialog reads; on
     * failure gradeEntry keeps its previous value.
     */
    void getGrade() {

        HttpParams params = new HttpParams();
        params.put("stageId", stageId, new boolean[0]);
        OkGoUtils.post("getGrade", ApiConstants.URL_GETGRADE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                gradeEntry = JSonUtil.pramGrade(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoadingDialog();
                mlistview.refreshComplete(10);
            }
        });
    }

    List<WrongTopic> wrongTopic;

    /**
     * Loads all subjects to infer the stage when none is preset. The first subject's name is
     * checked for the first two stage labels, and stage 3 is used when neither matches.
     */
    private void getWrongTopic() {

        HttpParams params = new HttpParams();
        OkGoUtils.get("wrong", ApiConstants.URL_GETALLSUBJECT, params, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String jsonString = response.body();

                hideLoadingDialog();

                if (JSonUtil.getIsSuccess(mContext, jsonString)) {

                    wrongTopic = JSonUtil.getAllSubject(jsonString);

                    // An empty or null list keeps the existing stageId, and the three loads below
                    // still run.
                    if (wrongTopic != null && wrongTopic.size() > 0) {
                        String name = wrongTopic.get(0).getSubjectName();
                        if (name.contains("小学")) {
                            stageId = "1";
                            tv_period.setText("小学");
                        } else if (name.contains("初中")) {
                            stageId = "2";
                            tv_period.setText("初中");
                        } else {
                            stageId = "3";
                            tv_period.setText("高中");
                        }

                    }

                    getSubject();
                    getGrade();
                    getJinPin(page);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                hideLoadingDialog();
                // On failure the list is hidden behind the empty view, and tapping that view
                // retries only the course list.
                llEmpty.setVisibility(View.VISIBLE);
                mlistview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Request code that ties the search editor's result to onActivityResult.
     */
    private static final int RE_SETT_INFO = 256;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case RE_SETT_INFO: {
                    // Only an OK result updates text, and the search then restarts from page 1
                    // with the new text.
                    text = data.getStringExtra("edit_info");
                    showLoadingDialog("");
                    page = 1;
                    getJinPin(1);
                }
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
