/*
 * Runs a timed quiz screen: it loads a set of questions, shows one question per ViewPager page,
 * and submits every answer when the user asks or when time runs out. A CountDownTimer started from
 * the finishTime extra updates a mm:ss label in the top bar. When it finishes, it submits
 * automatically. Two network calls run in parallel at startup: one fetches the questions and
 * builds the pages, the other fetches the server time, later sent as beginTime. Page fragments
 * report previous, next and submit actions back through the CallBack interface. toDati() then
 * gathers each fragment's answer in page order and posts them to the server.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionZSFragment;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSCGDetailActivity extends BaseActivity implements QuestionZSFragment.CallBack {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    /**
     * finishTime is in milliseconds, derived from a seconds value passed in the intent.
     */
    String title,examinationId;
    long finishTime;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * The timer drives both the countdown label and the automatic submission, so it must be
     * cancelled on every exit path.
     */
    CountDownTimer countDownTimer;
    /**
     * Hides the loading dialog and reveals the ll container once the delayed message arrives,
     * after the pages are built.
     */
    Handler handler ;

    VPFragmentAdapter adapter;

    /**
     * Filled in by getStartTime()'s callback and stays null until that request succeeds or falls
     * back.
     */
    String start_time;

    @Override
    protected void getBundleExtras(Bundle extras) {
        examinationId = extras.getString("eid");
        title = extras.getString("title");
        // The extra is seconds as a string; for example "600" gives 600000 ms. Long.valueOf throws
        // if the extra is missing or not numeric.
        finishTime = Long.valueOf(extras.getString("finishTime"))*1000;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_zs;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        topbar_right_iv1.setImageResource(R.mipmap.ic_dati);
        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
        // The handler is created here on the main thread, so handleMessage runs on the UI thread
        // and may touch views.
        handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                hideLoadingDialog();
                ll.setVisibility(View.VISIBLE);
            }
        };
        topbar_right_text.setCompoundDrawablePadding(2);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_count_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topbar_right_text.setCompoundDrawables(null, drawable,null,null);
        viewPager.setNoScroll(false);
        // The label is filled immediately, because the timer's first onTick does not come until
        // after start().
        getCountTime(finishTime);
        topbar_right_text.setTextSize(8);

        // The timer ticks every 1000 ms over the full finishTime. When it ends, it submits
        // whatever answers exist, even if none were given.
        countDownTimer = new CountDownTimer(finishTime, 1000) {
            //倒计时过程回调
            @Override
            public void onTick(long millisUntilFinished) {
                getCountTime(millisUntilFinished);
            }
            //倒计时结束回调
            @Override
            public void onFinish() {
                showToast("闯关失败!");
                toDati();
            }
        };
        countDownTimer.start();

        // The dialog stays up until the handler message fires, or until one of the requests fails.
        showLoadingDialog("");

        getFindQues(examinationId);

        getStartTime();
    }

    private void getCountTime(long millisUntilFinished) {
        // Only minutes modulo 60 and seconds are shown. For example, 3725000 ms gives 3725 s, m =
        // 62 % 60 = 2, s = 5, so the label reads "02:05".
        int times = (int) (millisUntilFinished/1000);
        Integer m = (times/60)%60;
        Integer s = times%60;
        // The zero padding keeps both parts two digits wide: 7 becomes "07", while 10 stays "10".
        String mm = m>=10?"":"0";
        mm += m;
        String ss = s>=10?"":"0";
        ss += s;
        topbar_right_text.setText(String.format("%s:%s",mm,ss));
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from updating views, and onFinish from submitting, after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Fetches the server timestamp and turns it into the beginTime string for submit().
     */
    void getStartTime(){
        HttpParams params = new HttpParams();
        OkGoUtils.get("getStartTime", ApiConstants.URL_GETSYSTEMTIMESTAMP,params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramXY(response.body());
                // Any non-200 code, or an exception while parsing value1, falls back to the
                // device's current time. Only a failed request leaves start_time unset.
                if(commEntry.code == 200 ){
                    try {
                        start_time = DateUtils.timeStampToStr(Long.valueOf(commEntry.value1)/1000);
                    }catch (Exception e){
                        start_time = DateUtils.getCurrentTime();
                    }
                }else {
                    start_time = DateUtils.getCurrentTime();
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
     * Loads the questions for the exam id. On success it hands them to setChildFragment; otherwise
     * it closes the screen.
     */
    void getFindQues(String eid){
        HttpParams params = new HttpParams();
        params.put("eid",eid);
        OkGoUtils.post("getInfo", ApiConstants.URL_FINDQUESTIONS,params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry entry = JSonUtil.pramQuestionZSCG(response.body());
                if(entry.commEntry.code == 200 ){
                    // A successful reply with no questions closes the screen without building any
                    // pages.
                    if(entry.list==null||entry.list.size()==0){
                        finish();
                        showToast("暂无试题");
                        return;
                    }
                    setChildFragment(entry);
                }else {
                    // On a server error the dialog is hidden here, because the handler that would
                    // normally hide it is never scheduled.
                    hideLoadingDialog();
                    showToast(entry.commEntry.msg);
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
     * Sends the answers array, the exam id and the start time as one JSON body. The screen closes
     * only when the server answers 200.
     */
    void submit(JSONArray jsonArray){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("answers",jsonArray);
            jsonObject.put("id",examinationId);
            jsonObject.put("beginTime",start_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtils.postByJson("submit", ApiConstants.URL_REEPORTRESULT,jsonObject, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // On a non-200 reply the screen stays open with the server's message shown, so the
                // user can submit again.
                if(commEntry.code==200 ){
                    finish();
                }else{
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    private void setChildFragment(QuestionEntry entry) {
        // The loading dialog is dismissed 1.5 s after the pages are created, through the handler.
        handler.sendEmptyMessageDelayed(0,1500);
        int max = entry.list.size();
        // Using the question count as the offscreen limit keeps every page's fragment attached, so
        // pages far from the current one are not destroyed.
        viewPager.setOffscreenPageLimit(max);
        if(max>0){
            // The counter is 1-based; with 5 questions it starts at "1/5".
            tv_count.setText(String.format("%d/%d",1,max));
            QuestionEntry questionEntry = entry.list.get(0);
            tv_qustype.setText(String.format("%s(%s分)", getTiName(questionEntry.questionType),questionEntry.score));
        }
        List<Fragment> list = new ArrayList<>();
        QuestionEntry questionEntry ;
        for(int i=0;i<entry.list.size();i++){
            questionEntry = entry.list.get(i);
            Bundle bundle = new Bundle();
            QuestionZSFragment fragment = new QuestionZSFragment();
            // Each fragment gets this activity as its callback plus its 0-based index and the
            // total, so it can ask to go back, forward or submit.
            fragment.setCallBack(this);
            bundle.putSerializable("question",questionEntry);
            bundle.putInt("count",i);
            bundle.putInt("max",max);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting page index 2 of 5 shows "3/5" and the type and score of
                // the third question.
                tv_count.setText(String.format("%d/%d",position+1,max));
                QuestionEntry questionEntry = entry.list.get(position);
                tv_qustype.setText(String.format("%s(%s分)", getTiName(questionEntry.questionType),questionEntry.score));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps the numeric question-type code to its display label; any other code, such as "5", gives
     * an empty label.
     */
    String getTiName(String s){
        switch (s){
            case "1":s="选择题";break;
            case "2":s="填空题";break;
            case "3":s="问答题";break;
            case "4":s="多选题";break;
            default:s="";
        }
        return s;
    }

    @Override
    public void onClick(String questionType, int position) {
        switch (questionType){
            case "1":
                //上一题
                int shang = position-1;
                // On the first page the back action does nothing, since there is no page -1.
                if(shang<0)return;
                viewPager.setCurrentItem(shang);
                break;
            case "2":
                //下一题
                viewPager.setCurrentItem(position+1);
                break;
            case "3":
                //提交
                toDati();
                break;
        }
    }

    private void toDati() {
        // The timer is cancelled before anything else, so a manual submit cannot be followed by a
        // second automatic one from onFinish.
        countDownTimer.cancel();
        // Before the questions have loaded there are no pages, so nothing is submitted.
        if(adapter==null)return ;
        JSONArray jsonArray = new JSONArray();
        int count = adapter.getCount();
        boolean[] isdais = new boolean[count];
        for(int i=0;i<count;i++) {
            // The answers are collected in page order, so the array's index i matches question i.
            QuestionZSFragment item = (QuestionZSFragment) adapter.getItem(i);
            jsonArray.put(item.getAnswer());
            isdais[i] = item.isDati();
        }
        //提交
        submit(jsonArray);
    }

    @OnClick(R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                toDati();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 256 moves the pager. It jumps to the "count"
        // extra, or to page 0 if that extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 256) {
            int itemPosition = data.getIntExtra("count", 0);
            viewPager.setCurrentItem(itemPosition);
        }
    }
}
