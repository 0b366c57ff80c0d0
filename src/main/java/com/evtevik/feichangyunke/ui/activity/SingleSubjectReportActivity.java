/*
 * Shows one subject's report as two lists and lets the user go from an entry to practice
 * questions. The subject id and name are read from the extras. initViewsAndEvents sets the title,
 * attaches one SingleSubRptAdapter to each RecyclerView, shows the loading dialog and calls
 * getSubCs. getSubCs sends the id in a GET request. On a 200 status it fills the first list from
 * good_list and the second from bad_list. Tapping a row in either list opens QuestionListActivity
 * for that row's kid.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SingleSubRptAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class SingleSubjectReportActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;


    /**
     * sid is sent as the only parameter of every request here, and s_name becomes the top-bar
     * text. Bundle.getString leaves either one null when its key is absent.
     */
    String sid, s_name;
    /**
     * goodAdapter backs rv_1 and is filled from good_list, and baddAdapter backs rv_2 and is
     * filled from bad_list. Each click listener reads its row from its own adapter, so a tap
     * always resolves within the list it came from.
     */
    SingleSubRptAdapter goodAdapter, baddAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        sid = extras.getString("sid");
        s_name = extras.getString("s_name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_singlesubjectreport;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(s_name);

        goodAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        goodAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's current list. An empty or null kid shows the 暂无试题
                // toast and returns, so QuestionListActivity is never opened without a chapter id.
                String kid = goodAdapter.getList().get(position).kid;
                if (TextUtils.isEmpty(kid)) {
                    showToast("暂无试题");
                    return;
                }

                // kid is passed as chapterId, and type, tk_type, search_type and title are fixed
                // values. The rv_2 listener below builds an identical bundle, so a change to these
                // keys must be made in both places.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "1");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);
            }
        });
        rv_1.setAdapter(goodAdapter);

        baddAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        baddAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // This is the same lookup and empty-kid check as the first listener, but it reads
                // baddAdapter, so a tap in rv_2 maps to a bad_list row.
                String kid = baddAdapter.getList().get(position).kid;
                if (TextUtils.isEmpty(kid)) {
                    showToast("暂无试题");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "1");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);
            }
        });
        rv_2.setAdapter(baddAdapter);


        // getSubCs hides this dialog in both its success and error callbacks.
        showLoadingDialog("");
        getSubCs();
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Portrait is requested before super.onCreate so the screen starts in that orientation.
        // Any exception from the request is ignored, so creation continues either way.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception pE) {

        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Posts sid to the question-type statistics URL. Both callbacks only hide the loading dialog,
     * and the response body is not read.
     */
    void getQuesReport() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", sid);
        OkGoUtils.post("getQuesReport", ApiConstants.URL_FINDQUESTIONTYPESTATISTICS, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Posts sid to the subject-right URL. As with getQuesReport, both callbacks only hide the
     * loading dialog.
     */
    void getSubRight() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", sid);
        OkGoUtils.post("getSubRight", ApiConstants.URL_GETSUBJECTRIGHT, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Posts sid to the single-type statistics URL. Again, both callbacks only hide the loading
     * dialog.
     */
    void getSingleSubRight() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", sid);
        OkGoUtils.post("getSingleSubRight", ApiConstants.URL_SINGLETYPESTATISTICS, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Of the four requests, this is the only one whose response changes the screen.
     */
    void getSubCs() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", sid);
        OkGoUtils.get("getSubCs", ApiConstants.URL_SUBJECTSTATISTICS, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the body is parsed, so it closes even when parsing
                // fails.
                hideLoadingDialog();

                SingleSubRptEntry entry = JSonUtil.pramSingleSubrpt(response.body());
                // Any code other than 200 leaves both lists with whatever they held before.
                if (entry.commEntry.code == 200) {
                    goodAdapter.refresh(entry.good_list);
                    baddAdapter.refresh(entry.bad_list);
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
