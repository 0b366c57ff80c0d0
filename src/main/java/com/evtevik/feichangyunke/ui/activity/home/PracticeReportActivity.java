/*
 * Shows a practice or test report for one ewId. initViewsAndEvents uses the "type" extra to choose
 * the request: "1" calls getTiKuReprot and "2" calls getReprot. Each request posts the ewId, and
 * on code 200 setData fills the score text, both progress bars and both lists from the parsed
 * ReportEntry. Any other code shows the returned message and closes the screen. The bottom buttons
 * open QuestionResolveActivity with the same ewId, and the top-right icon fetches share details
 * before calling OneKeyShare.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ReportKnowAdapter;
import com.evtevik.feichangyunke.ui.adapter.ReprotQuesAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

import java.math.BigDecimal;
import java.util.List;

public class PracticeReportActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.pb1)
    BGAProgressBar pb1;
    @BindView(R.id.pb_2)
    BGAProgressBar pb2;
    @BindView(R.id.tv_pjf)
    TextView tvPjf;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.ll_pjf)
    LinearLayout ll_pjf;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    /**
     * Report id taken from the extras; it is sent with every request here and passed on to the
     * analysis screen.
     */
    String ewId;
    ReprotQuesAdapter reprotQuesAdapter;
    ReportKnowAdapter reportKnowAdapter;
    /**
     * Expected to be "1" or "2"; it chooses the request, the title and the score layout, and it is
     * also handed to the question adapter.
     */
    String type;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_practicereport;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        ewId = extras.getString("ewId");
        // Bundle.getString with a default returns "" when the key is absent or null, so the equals
        // checks below never see null.
        type = extras.getString("type","");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        reprotQuesAdapter = new ReprotQuesAdapter(mContext, mScreenWidth);
        reprotQuesAdapter.setType(type);
        // Answer-status grid uses five columns.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv1.setAdapter(reprotQuesAdapter);
        reportKnowAdapter = new ReportKnowAdapter(mContext, mScreenWidth);
        rv2.setAdapter(reportKnowAdapter);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share_yunke);
        // Only the request callbacks hide this dialog, and a type other than "1" or "2" sends no
        // request.
        showLoadingDialog("");
        // Practice reports hide the average-score row ll_pjf, and test reports show it.
        if(type.equals("1"))
        {
            topbarTitle.setText("练习报告");
            ll_pjf.setVisibility(View.GONE);
            getTiKuReprot(ewId);
        }else if(type.equals("2")){
            ll_pjf.setVisibility(View.VISIBLE);
            topbarTitle.setText("测验报告");
            getReprot(ewId);
        }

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and any exception is swallowed so creation
        // continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ex){}
        super.onCreate(savedInstanceState);
    }

    /**
     * Test report (type "2"): posts ewId to URL_GETTESTINGREPORT and handles the reply through
     * setData or finish.
     */
    void getReprot(String neId) {
        HttpParams params = new HttpParams();
        params.put("ewId", neId, new boolean[0]);
        OkGoUtils.post("getReprot", ApiConstants.URL_GETTESTINGREPORT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               hideLoadingDialog();
                ReportEntry info = JSonUtil.pramReprot(response.body());
                // Code 200 fills the screen; any other code shows msg and finishes the activity,
                // while onError only hides the dialog.
                if (info.commEntry.code == 200) {
                    setData(info);
                } else {
                    showToast(info.commEntry.msg);
                    finish();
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
     * Practice report (type "1"): same parsing and result handling as getReprot, against
     * URL_GETQUESTIONBANKREPORT.
     */
    void getTiKuReprot(String neId) {
        HttpParams params = new HttpParams();
        params.put("ewId", neId, new boolean[0]);
        OkGoUtils.post("getTiKuReprot", ApiConstants.URL_GETQUESTIONBANKREPORT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ReportEntry info = JSonUtil.pramReprot(response.body());
                if (info.commEntry.code == 200) {
                    setData(info);
                } else {
                    showToast(info.commEntry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }

        });
    }

    private void setData(ReportEntry info) {
        // percentage arrives as text such as "85.5%"; removing "%" gives 85.5, and intValue
        // truncates it to 85, which both bars take first.
        BigDecimal bg1 = new BigDecimal(info.percentage.replace("%",""));
        pb2.setProgress(bg1.intValue());
        pb1.setProgress(bg1.intValue());
        // For a test, pb1 is then overwritten with sumScore/totalPoints*100, for example 45/60
        // gives 0.75*100 = 75, with the cast truncating any fraction.
        if(type.equals("2")) {
            ForegroundColorSpan wordcolor_param = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_822887));
            // Shown as "sum/total" with only the first part colored, since the span runs from 0 to
            // sumScore.length(); for "45/60" that is "45".
            SpannableStringBuilder spanStr_allContent_param = new SpannableStringBuilder(String.format("%s/%s", info.sumScore, info.totalPoints));
            spanStr_allContent_param.setSpan(wordcolor_param, 0, info.sumScore.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spanStr_allContent_param);
            BigDecimal bg2 = new BigDecimal(info.sumScore);
            BigDecimal bg3 = new BigDecimal(info.totalPoints);
            int count = (int)(bg2.floatValue() / bg3.floatValue() * 100);
            pb1.setProgress(count);
        }
        else{
            ForegroundColorSpan wordcolor_param = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_822887));
            // Practice shows "correct/questionCount" with the correct count colored, and pb1 keeps
            // the percentage value.
            SpannableStringBuilder spanStr_allContent_param = new SpannableStringBuilder(String.format("%s/%s", info.correctCount, info.questionCount));
            spanStr_allContent_param.setSpan(wordcolor_param, 0, info.correctCount.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spanStr_allContent_param);
        }
        // avgScore is set for both types even though its row is hidden for practice.
        tvPjf.setText(info.avgScore);
        reprotQuesAdapter.refresh(info.answerStatus);
        reportKnowAdapter.refresh(info.knowledgeList);
    }
    private int getRcount(List<ReportEntry> list) {
        int total = 0;
        for (ReportEntry obj : list
        ) {
            total += obj.score;
        }
        return total;
    }

    /**
     * Bound by the generated view binding. tv_all sends isCorrect "" and tv_fail sends "0", each
     * with its own title and the same ewId.
     */
    @OnClick({R.id.tv_fail, R.id.tv_all, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_all:
                bundle = new Bundle();
                bundle.putString("ewId", ewId);
                bundle.putString("isCorrect", "");
                bundle.putString("title", "全部分析");
                readyGo(QuestionResolveActivity.class, bundle);
                break;
            case R.id.tv_fail:
                bundle = new Bundle();
                bundle.putString("ewId", ewId);
                bundle.putString("isCorrect", "0");
                bundle.putString("title", "错题分析");
                readyGo(QuestionResolveActivity.class, bundle);
                break;
            case R.id.topbar_right_iv1:
                share(ewId);
                break;
        }
    }
    /**
     * Posts ewId to URL_LXBGFX and parses the reply with pramShareReprot. On 200 it passes icon,
     * URL and title to OneKeyShare, otherwise it shows msg. No loading dialog is used here.
     */
    void share(String ewId) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId, new boolean[0]);
        OkGoUtils.post("ewId", ApiConstants.URL_LXBGFX, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ReportEntry info = JSonUtil.pramShareReprot(response.body());
                if (info.commEntry.code == 200) {
                    OneKeyShare.showShare(mContext, null, "",
                            info.shareIcon, info.shareUrl, info.shareTitle);
                } else {
                    showToast(info.commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }
}
