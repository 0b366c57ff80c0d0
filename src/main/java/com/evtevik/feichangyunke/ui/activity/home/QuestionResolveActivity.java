/*
 * Shows an answer sheet's questions with their explanations as swipeable pages, and lets the user
 * add the visible question to a mistakes book. The ewId and isCorrect extras drive getInfo, whose
 * response fills the shared entry field and builds one QuestionResolveFragment per question in the
 * ViewPager. The top-bar right text mirrors the current page's joinStatus. setRightText reads that
 * status from entry and fetches it with getJoinStatus while it is still empty; addQuestion sets it
 * to "1" after a successful add. Selecting any page but the last of several, and pausing the
 * activity, both post a "stop" event on the default EventBus.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.fragment.QuestionResolveFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡详情
 */
public class QuestionResolveActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.vp)
    ViewPager viewPager;

    VPFragmentAdapter adapter;

    String isCorrect;
    String ewId;
    String title;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Each extra defaults to an empty string when its key is absent. ewId is sent with every
        // request here, and isCorrect only with getInfo.
        isCorrect = bundle.getString("isCorrect","");
        ewId = bundle.getString("ewId","");
        title = bundle.getString("title","");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_resolve;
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("");

        // The right text starts in its clickable, not-joined look until setRightText learns the
        // first page's status.
        topbar_right_text.setText("加入错题本");
        topbar_right_text.setTextSize(12);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks that come before getInfo has built pages are ignored, because entry is
                // still null.
                if (entry == null) {
                    return;
                }
                // The pager's current index picks the question to add. It is passed on so that
                // addQuestion updates that same entry's joinStatus.
                int currentItem = viewPager.getCurrentItem();
                ResolveEntry entry1 = entry.list.get(currentItem);
                String questionId = entry1.questionId;
                showLoadingDialog("");
                addQuestion(questionId,currentItem);
            }
        });

        // Loads the questions once the views are bound.
        getInfo(ewId,isCorrect);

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
            // Portrait is requested before super.onCreate. Any exception from the request is
            // swallowed, so creation goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    void getInfo(String ewId,String isCorrect){
        HttpParams params = new HttpParams();
        params.put("ewId",ewId);
        params.put("isCorrect",isCorrect);
        OkGoUtils.post("getInfo", ApiConstants.URL_GETRESOLVE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ResolveEntry entry = JSonUtil.pramResolve(response.body());
                // Code 200 with at least one question builds the pages. A count of 0 blanks the
                // right text so no add label shows. Any other code leaves the screen unchanged.
                if(entry.commEntry.code == 200){
                    if(entry.count>0){
                        setChildFragment(entry);
                    }else{
                        topbar_right_text.setText("");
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

    /**
     * Stores the response in entry so the click and status handlers can index it by page. It then
     * builds one fragment per question, passing the question, its zero-based index, the total and
     * its type as arguments.
     */
    private void setChildFragment(final ResolveEntry entry1) {
        entry = entry1;
        final int max = entry1.list.size();
        // The counter starts at page one; for five questions it shows "1/5".
        tv_count.setText(String.format("%d/%d",1,max));
        setRightText(0,entry1);
        // An offscreen limit equal to the question count keeps every page's fragment alive while
        // the user swipes.
        viewPager.setOffscreenPageLimit(max);
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < entry1.list.size(); i++) {
            ResolveEntry entry2 = entry1.list.get(i);
            Bundle bundle = new Bundle();
            QuestionResolveFragment fragment = new QuestionResolveFragment();
            bundle.putSerializable("question", entry2);
            bundle.putInt("count", i);
            bundle.putInt("max", max);
            bundle.putString("questionType",entry2.getQuestionType);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 shows "3/5".
                tv_count.setText(String.format("%d/%d",position+1,max));
                int curPostion = position+1;
                setRightText(position,entry1);
                // With max 5, selecting position 4 gives curPostion 5 and shows the last-question
                // toast instead of posting stop. A single-question set never shows the toast.
                if(max>1&&curPostion==max){
                    showToast("这已经是最后一题");
                }else{
                    sendMessageToWeb();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Null until getInfo succeeds with questions. The click handler, addQuestion and getJoinStatus
     * all index its list by pager position.
     */
    ResolveEntry entry;


    /**
     * Uses the cached joinStatus of the question at position; an empty value triggers
     * getJoinStatus, which updates the label when it answers. "1" gives a grey, non-clickable
     * "added" label and "0" the clickable theme-coloured one. Any other value leaves the label as
     * it was.
     */
    private void setRightText(int position,ResolveEntry entry1){
        ResolveEntry entry2 = entry1.list.get(position);
        String joinStatus = entry2.joinStatus;
        String questionId = entry2.questionId;
        if(TextUtils.isEmpty(joinStatus)){
            getJoinStatus(questionId,position);
        }else{
            if(joinStatus.equals("1")){
                topbar_right_text.setClickable(false);
                topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                topbar_right_text.setText("已加入错题本");
            }else if(joinStatus.equals("0")){
                topbar_right_text.setClickable(true);
                topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
                topbar_right_text.setText("加入错题本");
            }
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 0x100 moves the pager. It moves to the "count"
        // index from the returned intent, or to page 0 if that extra is missing.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 0x100){
                int count = data.getIntExtra("count",0);
                viewPager.setCurrentItem(count);
            }
        }
    }

    /**
     * Posts the question id and the answer-sheet id to add the question to the mistakes book. pos
     * is the page index captured at click time.
     */
    void addQuestion(String questionId,final int pos){
        HttpParams params = new HttpParams();
        params.put("questionId",questionId);
        params.put("ewId",ewId);
        OkGoUtils.post("addQuestion", ApiConstants.URL_ADDMISTAKESQUESTION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry1= JSonUtil.pramCommJson(response.body());
                if(entry1.code == 200){
                    // Caching "1" on the entry keeps the label grey when the user swipes back to
                    // this page, with no new status request.
                    entry.list.get(pos).joinStatus = "1";
                    topbar_right_text.setClickable(false);
                    topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                    topbar_right_text.setText("已加入错题本");
                    MyDialog.showTipsDidalog(mContext, "加入错题本成功\n可在错题本中查看详情", "", "知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String inputString) {
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else{
                    // Any code other than 200 shows the server's message and leaves the label
                    // clickable.
                    showToast(entry1.msg);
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
     * Fetches whether one question of this answer sheet is already in the mistakes book. The
     * result is written back into entry, so setRightText can use it later without another request.
     */
    void getJoinStatus(String questionId,final int pos){
        HttpParams params = new HttpParams();
        params.put("questionId",questionId);
        params.put("ewId",ewId);
        OkGoUtils.post("getJoinStatus", ApiConstants.URL_GETJOINSTATUS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry1= JSonUtil.pramJoinStatus(response.body());
                if(entry1.code == 200){
                    // value1 carries the status and is matched against "1" and "0" in the same way
                    // setRightText does.
                    entry.list.get(pos).joinStatus = entry1.value1;
                    if(entry1.value1.equals("1")){
                        topbar_right_text.setClickable(false);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                        topbar_right_text.setText("已加入错题本");
                    }else if(entry1.value1.equals("0")){
                        topbar_right_text.setClickable(true);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
                        topbar_right_text.setText("加入错题本");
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

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing posts the same stop event that changing pages does.
        sendMessageToWeb();
    }

    private void sendMessageToWeb() {
        // Posts an EventCenter with code 110 and the text "stop" to the default EventBus; any
        // subscribers registered there receive it.
        EventBus.getDefault().post(new EventCenter<String>(110,"stop"));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
