/*
 * Shows the detail of one knowledge-challenge paper and passes its id on to the next screen.
 * getBundleExtras stores the paper id, open time, hand-in time and answer time from the launching
 * bundle. initViewsAndEvents then shows a loading dialog and calls getdetail, whose callback hides
 * the dialog and, on code 200, fills the header views and the adapter. The confirm tap reads the
 * shared examinationId and finishTime fields, so finishTime holds the bundle value until the
 * detail response overwrites it.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.ExaminationDetailEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ZscgTestAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.math.BigDecimal;

public class ZSCGTestActivity extends BaseActivity
{
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_stime)
    TextView tv_stime;
    @BindView(R.id.tv_etime)
    TextView tv_etime;
    @BindView(R.id.tv_zdtime)
    TextView tv_zdtime;
    @BindView(R.id.rv)
    RecyclerView rv;

    String examinationId;
    String effectiveBeginTime;
    String effectiveEndTime;

    ZscgTestAdapter adapter;
    /**
     * Answer time from the list ("finishTime"), replaced by the detail's (or "0" when empty); passed
     * on unchanged as "finishTime".
     */
    String finishTime;

    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }

    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // The keys "eid", "stime", "etime" and "finishTime" must match what the launching screen
        // puts in the bundle; the two times are only shown as text and are never parsed.
        examinationId = extras.getString("eid");
        effectiveBeginTime = extras.getString("stime");
        effectiveEndTime = extras.getString("etime");
        finishTime = extras.getString("finishTime");
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_zxcgtest;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    @Override
    protected void initViewsAndEvents()
    {
        topbarTitle.setText("试卷详情");
        // The adapter must exist before getdetail runs, because the success callback refreshes it
        // and then reads its total score.
        adapter = new ZscgTestAdapter(mContext,mScreenWidth);
        rv.setAdapter(adapter);
        // Both onSuccess and onError of getdetail hide this dialog, so it closes whether or not
        // the request succeeds.
        showLoadingDialog("");
        getdetail();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Lock to portrait; ignore devices that refuse the request
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }
        // setRequestedOrientation is called before super.onCreate, so the orientation request is
        // made before the base class setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter)
    {

    }


    void getdetail()
    {

        HttpParams params = new HttpParams();
        params.put("eid",examinationId);
        // Posts the paper id as "eid", and JSonUtil parses the response body into an
        // ExaminationDetailEntry.
        OkGoUtils.post("getdetail", ApiConstants.URL_GETEXAMINATIONDETAIL, params, null, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                hideLoadingDialog();
                ExaminationDetailEntry entry = JSonUtil.pramExaminaDetail(response.body());
                // With any other code the views keep their layout text; only the dialog is closed.
                if (entry.commEntry.code==200)
                {
                    tv_title.setText(entry.title);
                    tv_tag.setText(entry.subjectName);
                    // An empty or null answer time becomes "0" so that the BigDecimal below can be
                    // built; a non-numeric string would still make that constructor throw
                    // NumberFormatException.
                    if(TextUtils.isEmpty(entry.answerTime))
                    {
                        entry.answerTime="0";
                    }
                    finishTime = entry.answerTime;
                    BigDecimal minsTime = new BigDecimal(entry.answerTime);
                    // The value is divided by 60 for the minutes label and shown with one decimal:
                    // "90" gives 90/60 = 1.5, shown as 1.5分钟, and "0" shows 0.0.
                    tv_zdtime.setText(String.format("作答时间：%.1f分钟",minsTime.floatValue()/60));
                    tv_stime.setText(String.format("开卷时间：%s",effectiveBeginTime));
                    tv_etime.setText(String.format("交卷时间：%s",effectiveEndTime));
                    // The questions are loaded into the adapter before the score line is built,
                    // because that line reads getTatolScore from the adapter.
                    adapter.refresh(entry.examinationQuestions);
                    tv_score.setText(String.format("本试卷共计%s题%s分",entry.totalCount,adapter.getTatolScore()));

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("eid", examinationId);
                bundle.putString("title", "知识闯关");
                // The list's answer time until the detail request has replaced it.
                bundle.putString("finishTime", finishTime);
                // finish() removes this screen, so going back from ZSCGDetailActivity skips the
                // paper detail.
                readyGo(ZSCGDetailActivity.class, bundle);
                finish();
                break;
        }
    }
}
