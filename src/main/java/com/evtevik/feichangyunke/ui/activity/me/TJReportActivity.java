/*
 * Shows a statistics report screen. It reads a report type and a title from the launch extras,
 * sets up three lists (two knowledge point lists and a horizontal strip of subjects), and starts
 * two requests at once: one for the subject list and one for the summary figures. When the subject
 * list arrives, the first subject becomes the selected sid and its good and bad knowledge point
 * lists are fetched, and tapping another subject repeats that fetch. Type "6" swaps in the
 * checkpoint summary request and its labels, and tapping a knowledge point opens a practice
 * question list.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SingleSubRptAdapter;
import com.evtevik.feichangyunke.ui.adapter.TJReportSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.math.BigDecimal;
import java.util.List;

public class TJReportActivity extends BaseActivity {

    @BindView(R.id.topbar_title)        TextView topbarTitle;
    @BindView(R.id.rv_1)                RecyclerView rv_1;
    @BindView(R.id.rv_2)                RecyclerView rv_2;
    @BindView(R.id.rv_subject)          RecyclerView rv_subject;
    @BindView(R.id.pb1)                BGAProgressBar pb1;
    @BindView(R.id.pb_2)                BGAProgressBar pb2;
    @BindView(R.id.tv_score)            TextView tv_score;
    @BindView(R.id.tv_zs_count)         TextView tv_zs_count;
    @BindView(R.id.tv_1)                TextView tv_1;
    @BindView(R.id.tv_2)                TextView tv_2;
    /**
     * type comes from the extras, picks the summary request and is sent with each report request;
     * sid is the selected subject, set from the first loaded subject or from a tap; s_name is the
     * title shown in the top bar.
     */
    String type,sid,s_name;
    /**
     * Both adapters show knowledge point rows, one for good_list and one for bad_list of the
     * subject report, and a tap on either opens the same practice screen.
     */
    SingleSubRptAdapter goodAdapter, baddAdapter;
    TJReportSubjectAdapter tjReportSubjectAdapter;
    /**
     * Latest subject list from getSubjectList, which is also handed to the subject adapter.
     */
    List<WrongTopic> wrongTopic;
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Orientation is requested before super.onCreate runs the base setup, and any
            // exception from the request is swallowed so that creation still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tjreport;
    }

    /**
     * Needs type and s_name from getBundleExtras; a missing "title" or "type" extra makes the
     * equals calls throw NullPointerException. The tv_1 caption chosen here from the title is
     * replaced again below when type is "6".
     */
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(s_name);
        if(s_name.equals("练习报告")){
            tv_1.setText("练习次数");
        }else{
            tv_1.setText("测验次数");
        }
        goodAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        goodAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The row's kid becomes the chapterId for the question list, and a row without one
                // only shows a toast, so the question list is never opened with an empty chapter.
                String kid = goodAdapter.getList().get(position).kid;
                if(TextUtils.isEmpty(kid)){
                    showToast("暂无试题");
                    return;
                }
                // These are fixed flags for the question list, the same as for the good list, so
                // both lists lead to the same kind of practice.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type","1");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class,bundle);
            }
        });
        rv_1.setAdapter(goodAdapter);

        baddAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        baddAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String kid = baddAdapter.getList().get(position).kid;
                if(TextUtils.isEmpty(kid)){
                    showToast("暂无试题");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type","1");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class,bundle);
            }
        });
        rv_2.setAdapter(baddAdapter);

        tjReportSubjectAdapter = new TJReportSubjectAdapter(mContext, mScreenWidth);
        tjReportSubjectAdapter.setOnItemClickListener(new TJReportSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The selection is moved first so the highlight changes at once, and sid must be
                // set before getReport because that method reads the field.
                tjReportSubjectAdapter.setSel_pos(position);
                sid = tjReportSubjectAdapter.getList().get(position).getSubjectId();
                showLoadingDialog("");
                getReport();
            }
        });
        // Subjects are laid out in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_subject.setLayoutManager(layoutManager);
        rv_subject.setAdapter(tjReportSubjectAdapter);
        // This one loading dialog covers both requests started below, and each callback hides it
        // on success or on error.
        showLoadingDialog("");
        getSubjectList();
        // Type "6" is the checkpoint report: it calls getZSReport, shows the attempt count view
        // and relabels both captions. Any other type calls getSubReport.
        if(type.equals("6")){
            getZSReport();
            tv_zs_count.setVisibility(View.VISIBLE);
            tv_2.setText("打败对手");
            tv_1.setText("最高成绩");
        }else{
            getSubReport();
        }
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
    protected void getBundleExtras(Bundle extras) {
        // Either value is null when its extra is absent, and initViewsAndEvents dereferences both.
        type=extras.getString("type");
        s_name=extras.getString("title");
    }

    //获取科目测评报告
    void getReport(){
        // Sends the current type and sid. On code 200 both knowledge point lists are replaced; any
        // other code leaves them with their earlier content and shows nothing.
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("sid", sid);
        OkGoUtils.get("getReport", ApiConstants.URL_SUBJECTSTATISTICS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String json = response.body();
                SingleSubRptEntry entry=JSonUtil.pramSingleSubrpt(json);
                if(entry.commEntry.code== 200){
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

    //获取练习&测评报告
    void getSubReport(){
        HttpParams params = new HttpParams();
        params.put("type", type);
        OkGoUtils.get("getSubReport", ApiConstants.URL_SUBTYPESTATISTICS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String json = response.body();
                TjReportEntry entry=JSonUtil.pramTjSubrpt(json);
                if(entry.commEntry.code== 200){
                    // count is shown as plain text. pb1 is all or nothing, full whenever count is
                    // above 0. pb2 is the rate fraction as a percent truncated toward zero: a rate
                    // of 0.756 gives 75.
                    tv_score.setText(entry.count+"");
                    pb1.setProgress(entry.count>0?100:0);
                    pb2.setProgress((int)(entry.rate*100));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //获取闯关报告
    void getZSReport(){
        HttpParams params = new HttpParams();
        OkGoUtils.get("getZSReport", ApiConstants.URL_CHECKPOINTMAINSTATISTICS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String json = response.body();
                TjReportEntry entry=JSonUtil.pramTjSubrptZS(json);
                if(entry.commEntry.code== 200){
                    // beatRate is a fraction turned into a percent, so 0.42 puts pb2 at 42.
                    pb2.setProgress((int)(entry.beatRate*100));
                    tv_zs_count.setText("闯关次数"+entry.count+"次");
                    try {
                        // bestAchievement is expected as "score/total", for example "45/60". The
                        // score part (characters 0 to 2 here) is tinted with the theme color, and
                        // pb1 gets (int)(45/60*100) = 75. A null value, a missing slash or a
                        // non-numeric part throws into the empty catch, which leaves tv_score and
                        // pb1 unchanged.
                        String arr[] = entry.bestAchievement.split("/");
                        //将得分部分设置为主题色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_theme_color));
                        // The text is rebuilt from the first two parts only, so anything after a
                        // second slash is dropped.
                        SpannableStringBuilder sb = new SpannableStringBuilder(String.format("%s/%s",arr[0],arr[1]));
                        sb.setSpan(colorSpan, 0, arr[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_score.setText(sb);
                        BigDecimal b1 = new BigDecimal(arr[0]);
                        BigDecimal b2 = new BigDecimal(arr[1]);
                        int p = (int)((b1.floatValue()/b2.floatValue())*100);
                        pb1.setProgress(p);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
    //获取所有科目列表
    void getSubjectList(){
        HttpParams params =new HttpParams();
        OkGoUtils.get("getSubjectList", ApiConstants.URL_GETALLSUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String json = response.body();
                JSonUtil.pramSubjectReport(response.body());
                // The subject list is replaced only when getIsSuccess accepts the response. The
                // first subject is then selected by id and its report is loaded. An empty list
                // loads no report, so the knowledge point lists keep whatever they showed before.
                if(JSonUtil.getIsSuccess(mContext,json)){
                    wrongTopic = JSonUtil.getAllSubject(json);
                    tjReportSubjectAdapter.refresh(wrongTopic);
                    if(wrongTopic.size()>0){
                        sid = wrongTopic.get(0).getSubjectId();
                        // The dialog is shown again for the follow-up request, and getReport's
                        // callbacks hide it.
                        showLoadingDialog("");
                        getReport();
                    }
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
