/*
 * Shows the detail of one wrong-answer record fetched from the server: the question, the user's
 * answer, the correct answer and the analysis, laid out according to the question type. The flow
 * runs getBundleExtras, then initViewsAndEvents, then getDeatail, then setData, which hands types
 * 2 and 6 to resetQuestionBody and resetLineShowData and builds type 7 grids with
 * getFormAdapterData and resetFromShowData. Horizontal flings move pos through the parallel
 * ewids/qesids arrays and reload. The ewId, questionId and obj fields always describe the last
 * successfully loaded record, and the mark-solved and keep-studying buttons read them.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FormQusetionEntity;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.FormQuestionShowAdapter;
import com.evtevik.feichangyunke.ui.adapter.LineQuestionShowAdapter;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.HtmlFileUtils;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WrongDetailActivity extends BaseActivity {


    /**
     * Parallel arrays from the launching intent: ewids[i] and qesids[i] identify the same record,
     * and both are indexed by pos.
     */
    String[] ewids;
    String[] qesids;
    /**
     * Index into ewids/qesids of the record being browsed; flings change it before the request is
     * sent, not after it succeeds.
     */
    int pos=0;
    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_myans)
    TextView tvMyans;
    @BindView(R.id.tv_ans)
    TextView tvAns;
    @BindView(R.id.tv_resolve)
    TextView tvResolve;
    @BindView(R.id.tv_resolve_hasvideo)
    LollipopFixedWebView tvResolveHasVideo;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;

    @BindView(R.id.rvFormMyAnswer)
    RecyclerView rvFormMyAnswer;
    @BindView(R.id.rvFormCorrectAnswer)
    RecyclerView rvFormCorrectAnswer;
    @BindView(R.id.rvLine)
    RecyclerView rvLine;

    @BindView(R.id.llFormMyAnswer)
    LinearLayout llFormMyAnswer;
    @BindView(R.id.llFormCorrectAnswer)
    LinearLayout llFormCorrectAnswer;

    //题型为2、6、7时隐藏
    @BindView(R.id.llType2GoneView)
    LinearLayout llType2GoneView;

    FormQuestionShowAdapter mFormQuestionAdapter1;
    FormQuestionShowAdapter mFormQuestionAdapter2;
    LineQuestionShowAdapter mLineQuestionAdapter;

    /**
     * Only assigned after a request returns code 200, so solvedQuestion always posts the ids of
     * the question currently on screen.
     */
    String ewId;
    String questionId;
    String type;
    QuestionResolveChooseAdapter chooseAdapter;
    private static final int FLING_MIN_DISTANCE = 200;
    /**
     * With zero, any fling with a nonzero horizontal speed passes the velocity test; only the 200
     * px distance really filters.
     */
    private static final int FLING_MIN_VELOCITY = 0;
    GestureDetector mGestureDetector;
    GestureDetector.SimpleOnGestureListener myGestureListener;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrong_detail;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both arrays are read with no fallback; initViewsAndEvents reads their lengths straight
        // away.
        ewId = extras.getString("ewId");
        questionId = extras.getString("questionId");
        ewids = extras.getStringArray("ewids");
        qesids = extras.getStringArray("qesids");
        // Defaults to an empty string so the equals call in initViewsAndEvents has a non-null
        // receiver.
        type = extras.getString("type","");
        pos=extras.getInt("pos");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("错题详情");
        root_ll.setVisibility(View.GONE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_edit);
        topbar_right_iv2.setImageResource(R.mipmap.ic_wrong_tag);
        // Having no braces, this test guards only the next line: the edit icon is shown only for
        // type "1", while the solved tag below is always shown.
        if(type.equals("1"))
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv2.setVisibility(View.VISIBLE);
        // The screen width goes to the options adapter, which gets its data later in setData.
        chooseAdapter = new QuestionResolveChooseAdapter(mContext,mScreenWidth);
        rvChoose.setAdapter(chooseAdapter);
        MLog.ce(ewids.length+"");
        MLog.ce(qesids.length+"");
        initWebView();
        // x is the leftward and y the rightward horizontal travel of the fling, and x1 and y1 are
        // the upward and downward travel. Mostly vertical flings above 300 px are tested first and
        // do nothing. Example: a fling from x=600 to x=350 gives x=250, which is over 200, so it
        // counts as a left swipe and goes to the next record.
        myGestureListener=new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
                float x = e1.getX() - e2.getX();
                float y = e2.getX() - e1.getX();

                float x1=e1.getY() - e2.getY();
                float y1=e2.getY() - e1.getY();

                MLog.ce(e1.getX()+"  "+e1.getY()+"  "+e2.getX()+" "+e2.getY());

                if (x1 > 300) {//向上滑动

                } else if (y1 > 300) {//向下滑动

                } else if (x > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {//向左滑动
                    // On the last record the index stays put and a toast is shown instead of a
                    // request.
                    if(ewids!=null&&pos+1==ewids.length){
                        showToast("这已经是最后一题");
                    }else {
                        pos++;
                        if (ewids != null && ewids.length > pos) {

                            showLoadingDialog("");
                            getDeatail(ewids[pos], qesids[pos]);
                        }
                    }
                } else if (y > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY&&pos>0) {//向右滑动

                    pos--;
                    if(ewids!=null&&ewids.length>pos) {

                        showLoadingDialog("");
                        getDeatail(ewids[pos], qesids[pos]);
                    }
                }
                // Returning false leaves the fling unconsumed, so the detector reports it as not
                // handled.
                return false;
            }

        };
        mGestureDetector = new GestureDetector(this,myGestureListener);
        showLoadingDialog("");
        getDeatail(ewId,questionId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Covers touches that no child view handles.
        return mGestureDetector.onTouchEvent(event);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event goes to the gesture detector before the normal dispatch, so flings are caught
        // over the WebViews and lists. When the detector reports an event handled, it is fed to
        // the detector a second time and that result is returned instead of dispatching to the
        // children.
        if(mGestureDetector.onTouchEvent(event))
            return mGestureDetector.onTouchEvent(event);

        return super.dispatchTouchEvent(event);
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait lock is requested before super.onCreate, and any exception it throws is
        // swallowed so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }
        super.onCreate(savedInstanceState);
    }
    /**
     * Posts both ids and, on code 200, stores them as the current record, reveals the content and
     * renders it. Any other code shows the server message and closes the screen. A network error
     * only hides the dialog, so the previous record stays on screen even though a swipe has
     * already moved pos.
     */
    void getDeatail(String ewId,String questionId){
        HttpParams options = new HttpParams();
        options.put("ewId",ewId);
        options.put("questionId",questionId);
        OkGoUtils.post("getDeatail", ApiConstants.URL_MISTAKESQUESTIONDETAILS,options,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ResolveEntry entry = JSonUtil.pramWrongDetail(response.body());
                if(entry.commEntry.code==200){
                    // The ids are taken from the parameters, not the fields, because swipes call
                    // this with array entries that differ from the current fields.
                    WrongDetailActivity.this.ewId = ewId;
                    WrongDetailActivity.this.questionId = questionId;
                    root_ll.setVisibility(View.VISIBLE);
                    setData(entry);
                    Log.d("devlog","questionBody---->"+entry.questionBody);
                    Log.d("devlog","response.body---->"+response.body());
                }else{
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

    private void initWebView() {
        // JavaScript must stay enabled for the javascript: URL that imgReset loads after each
        // page.
        tvQues.getSettings().setJavaScriptEnabled(true);//允许使用js
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));//获取userAgent
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置页面自适应
        tvQues.getSettings().setDomStorageEnabled(true);//DOM Storage
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        // Only the question WebView gets this client; the analysis WebView has no image resizing.
        tvQues.setWebViewClient(new MyWebViewClient());
    }
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

    }
    /**
     * Runs after every page load and caps each img at the WebView width while keeping its aspect
     * ratio, so wide images do not force horizontal scrolling.
     */
    private void imgReset() {
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    /**
     * Last rendered entry; the button handlers read tkId, questionOrigin and isSolve from it.
     */
    ResolveEntry obj;
    /**
     * Visibility defaults are reset first because the same views are reused when swiping between
     * records of different types. Type 2 fills blanks in the HTML body, type 6 builds a matching
     * table, type 7 builds two grids, and any other type loads questionBody as HTML. An entry with
     * no questionType leaves the views as they were.
     */
    private void setData(final ResolveEntry obj) {
        this.obj=obj;
        if (obj.questionType==null){
            return;
        }
        tvQues.setVisibility(View.VISIBLE);
        llFormMyAnswer.setVisibility(View.GONE);
        llFormCorrectAnswer.setVisibility(View.GONE);
        llType2GoneView.setVisibility(View.VISIBLE);
        rvLine.setVisibility(View.GONE);

        switch (obj.questionType){
            case "2":
                llType2GoneView.setVisibility(View.GONE);
                resetQuestionBody(obj);
                break;
            case "6":
                rvLine.setVisibility(View.VISIBLE);
                llType2GoneView.setVisibility(View.GONE);
                resetLineShowData(obj);
                break;
            case "7":
                tvQues.setVisibility(View.GONE);
                llType2GoneView.setVisibility(View.GONE);
                llFormMyAnswer.setVisibility(View.VISIBLE);
                llFormCorrectAnswer.setVisibility(View.VISIBLE);

                // The grid width is the length of the first row of questionBody, a JSON array of
                // rows. Example: [[a,b,c],[d,e,f]] gives 3 columns and 6 flattened cells, so the
                // cells wrap into two rows of three. The count stays 4 when parsing fails or the
                // array is empty.
                int columnsCount = 4;
                try {
                    JSONArray arr = new JSONArray(obj.questionBody);
                    if (arr.length() > 0) {
                        columnsCount = arr.getJSONArray(0).length();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rvFormMyAnswer.setLayoutManager(new GridLayoutManager(mContext,columnsCount));
                // The same flattened cells back both grids; only the answer list differs, with the
                // user's answers coloured by correctness.
                mFormQuestionAdapter1 = new FormQuestionShowAdapter(R.layout.form_rc_item_layout,getFormAdapterData(obj.questionBody),resetFromShowData(obj,true),columnsCount);
                rvFormMyAnswer.setAdapter(mFormQuestionAdapter1);

                rvFormCorrectAnswer.setLayoutManager(new GridLayoutManager(mContext,columnsCount));
                mFormQuestionAdapter2 = new FormQuestionShowAdapter(R.layout.form_rc_item_layout,getFormAdapterData(obj.questionBody),resetFromShowData(obj,false),columnsCount);
                rvFormCorrectAnswer.setAdapter(mFormQuestionAdapter2);

                break;
            default:
                tvQues.loadDataWithBaseURL(null, obj.questionBody, "text/html", "UTF-8", null);
                break;
        }
        // The answer can come back as null, as the literal text "null" or as empty, and all three
        // become "" so the later contains, concatenation and preview code never see null.
        if(obj.myAnswer==null||obj.myAnswer.equals("null")||TextUtils.isEmpty(obj.myAnswer)){
            obj.myAnswer="";
        }

        // An answer containing "http" is treated as a picture URL, shown in iv_img and opened in
        // the full-screen preview on tap.
        if(obj.myAnswer.contains("http")) {
            iv_img.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(obj.myAnswer)
                    .placeholder(R.mipmap.ic_default_img)
                    .error(R.mipmap.ic_default_faild)
                    .into(iv_img);
        }else
            iv_img.setVisibility(View.GONE);
        Spanned spanned;
        if (!TextUtils.isEmpty(obj.correctAnswer)) {
            spanned = Html.fromHtml(obj.correctAnswer);
        } else {
            spanned = Html.fromHtml("");
        }
        // Concatenation turns the Spanned into plain text, so the correct answer shows without
        // HTML styling.
        tvAns.setText("正确答案:\n" + spanned);
        // Both analysis views are cleared before refilling so a record with no analysis does not
        // keep the previous record's text after a swipe.
        tvResolve.setText("");
        tvResolveHasVideo.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        if (!TextUtils.isEmpty(obj.questionAnalysis)) {
            tvResolve.setText(Html.fromHtml(obj.questionAnalysis, new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null));
        }
        if (!TextUtils.isEmpty(obj.questionAnalysis)) {
            // Analysis holding a "ql-video" element also goes to the WebView so the video can
            // play; tvResolve has already been given the rendered text above in both cases.
            if (obj.questionAnalysis.contains("ql-video")) {
                tvResolveHasVideo.loadDataWithBaseURL(null, obj.questionAnalysis, "text/html", "UTF-8", null);
            } else {
                tvResolve.setText(Html.fromHtml(obj.questionAnalysis, new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null));
            }
        }
        tvMyans.setText("我的答案：" + obj.myAnswer);
        // The options list is hidden for type 7 even when options exist, since that type uses the
        // grids instead.
        if (obj.questionAnswer != null && obj.questionAnswer.size() > 0&&!"7".equals(obj.questionType)) {
            rvChoose.setVisibility(View.VISIBLE);
            // The correct answer is reduced to its capital letters before the adapter compares it
            // with the user's choice; for example "B、D" becomes "BD".
            chooseAdapter.setAnswer(obj.myAnswer, filterAlphabet(spanned.toString()));
            chooseAdapter.refresh(obj.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
        }
        // The listener captures the entry passed in, so each load installs a new one bound to that
        // record.
        iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String imgs=obj.myAnswer;
                if (!TextUtils.isEmpty(imgs)) {
                    ArrayList<String> imagesList = new ArrayList<>();
                    imagesList.add(imgs);
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(imagesList)
                            .isFromTakePhoto(false)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
    }
    /**
     * 筛选出所有的大写字母
     */
    private String filterAlphabet(String data){
        // The character class also contains the brackets, so "(" and ")" survive along with A to
        // Z; for example "A,(B)" becomes "A(B)".
        return data.replaceAll("[^(A-Z)]", "");
    };
    @OnClick({R.id.topbar_right_iv2, R.id.topbar_right_iv1,R.id.btn_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_study://继续学习
                // tk_type is "2" unless questionOrigin is present and differs from "1", in which
                // case it is "1"; a missing origin keeps "2".
                String type="2";

                if(obj.questionOrigin!=null&&!obj.questionOrigin.equals("1")){
                    type="1";
                }

                Bundle bundle = new Bundle();
                bundle.putString("chapterId", obj.tkId);
                bundle.putString("type","1");
                bundle.putString("tk_type",type);
                bundle.putString("search_type","1");

                readyGo(QuestionListActivity.class,bundle);

                break;
            case R.id.topbar_right_iv2://已解决
                // The confirm dialog appears only while the record is unsolved; tapping an already
                // solved record does nothing.
                if (obj.isSolve.equals("0")) {
                    MyDialog.showConfimDidalog(mContext, "标记该错题已解决吗？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String title) {
                            showLoadingDialog("");
                            solvedQuestion(questionId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.topbar_right_iv1:
                break;
        }
    }
    /**
     * The parameter is always the current questionId field, and ewId is read from the field too.
     * On success only the local flag flips to "1", so a second tap no longer opens the dialog.
     */
    void solvedQuestion(String questionId) {
        HttpParams options = new HttpParams();
        options.put("questionId",questionId);
        options.put("ewId",ewId);

        OkGoUtils.post("solvedQuestion", ApiConstants.URL_SOLVEDQUESTION,options,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry=JSonUtil.pramCommJson(response.body());
                if(entry.code==200){
                    showToast("操作成功!");
                    obj.isSolve = "1";

                }else{
                    showToast(entry.msg);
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
     * Posts the same two ids to the not-solved endpoint and, on success, flips the local isSolve
     * between "0" and "1".
     */
    void noSolvedQuestion(String questionId) {
        HttpParams options = new HttpParams();
        options.put("questionId",questionId);
        options.put("ewId",ewId);
        OkGoUtils.post("noSolvedQuestion", ApiConstants.URL_NOTSOLVEDQUESTION,options,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry=JSonUtil.pramCommJson(response.body());
                if(entry.code==200){
                    showToast("操作成功!");
                    if( obj.isSolve.equals("0")){
                        obj.isSolve = "1";
                    }else {
                        obj.isSolve = "0";
                    }

                }else{
                    showToast(entry.msg);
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
     * Flattens the 2D body row by row into one list, in the order the grid draws its cells. If a
     * row fails to parse, the cells collected so far are returned.
     */
    private ArrayList getFormAdapterData(String questionBody) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray arr = new JSONArray(questionBody);
            for (int i = 0; i < arr.length(); i++) {
                JSONArray arr2 = new JSONArray(questionBody).getJSONArray(i);
                for (int j = 0; j < arr2.length(); j++) {
                    arrayList.add(arr2.get(j));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    /**
     * myAnswer and correctAnswer are JSON arrays of objects with a "name" field. Each answer i
     * replaces placeholder {i+1} in the body, black when it equals the correct name and red
     * otherwise. Example: body "1+1={1}", answer [{"name":"3"}], correct [{"name":"2"}] gives
     * "1+1=" followed by a red "3（正确答案：2）". When myAnswer is not an array the method returns
     * without loading anything.
     */
    private void resetQuestionBody(ResolveEntry obj) {

        String question = obj.questionBody;
        JSONArray array = null;
        JSONArray rightAnswerArray = null;
        try {
            array = new JSONArray(obj.myAnswer);
            rightAnswerArray = new JSONArray(obj.correctAnswer);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (array == null)
            return;
        for (int i = 0; i < array.length(); i++) {

            JSONObject object = null, rightObject = null;
            try {
                object = array.getJSONObject(i);
                if (rightAnswerArray != null) rightObject = rightAnswerArray.optJSONObject(i);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String name = object.optString("name");
            String rightName = rightObject != null ? rightObject.optString("name") : "";

            // Only the user's text is HTML-escaped; the correct answer is inserted as it arrives.
            String replaceString = "<font color=" + (!TextUtils.isEmpty(name) && name.equals(rightName) ? "#000000" : "#ff0000") + ">" + TextUtils.htmlEncode(name) + "（正确答案：" + rightName + "）" + "</font>";
            question = question.replace("{" + (i + 1) + "}", replaceString);
        }

        // The filled body is wrapped in the htmltemp.html asset template before loading.
        tvQues.loadDataWithBaseURL(null, HtmlFileUtils.INSTANCE.getFromAssets("htmltemp.html", question), "text/html", "UTF-8", null);
    }

    /**
     * 连线题数据重新组合处理
     */
    private void resetLineShowData(ResolveEntry obj) {
        // The list is read as three-column rows; these first three cells are the header row.
        List showData = new ArrayList();
        showData.add("正确答案");
        showData.add("我的答案");
        showData.add("");
        List phraseA=new ArrayList();
        List correctPhraseB=new ArrayList();
        List myPhraseA=new ArrayList();
        List phraseB=new ArrayList();

        // With no phrases no adapter is set, so rvLine keeps whatever it showed before.
        if (obj.getPhrase().size()>0){
            for (ResolveEntry.Phrase tp:obj.getPhrase()) {
                phraseA.add(tp.getPhraseA());
                phraseB.add(tp.getPhraseB());
            }


            JSONArray array = null;
            JSONArray rightAnswerArray = null;
            try {
                array = new JSONArray(obj.myAnswer);
                rightAnswerArray = new JSONArray(obj.correctAnswer);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (array == null)
                return;
            // correctPhraseB[i] holds, as 1-based text, which right-hand phrase left phrase i is
            // linked to; myPhraseA[j] is the user's left phrase for answer j.
            for (int j=0;j<array.length();j++) {
                try {
                    correctPhraseB.add(rightAnswerArray.getJSONObject(j).optString("phraseB"));
                    myPhraseA.add(array.getJSONObject(j).optString("phraseA"));
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }

            // Each row j holds the left phrase correctly linked to right phrase j+1, the user's
            // phrase, and right phrase j. Example: phrases A=[x,y], B=[p,q], correct phraseB
            // ["2","1"] give rows y,mine0,p and x,mine1,q.
            for (int j=0;j<array.length();j++) {
                for (int i = 0; i < correctPhraseB.size(); i++) {

                    if (("" + (j + 1)).equals(correctPhraseB.get(i))) {
                        showData.add(phraseA.get(i));
                    }
                }
                showData.add(myPhraseA.get(j));
                showData.add(phraseB.get(j));
            }
            mLineQuestionAdapter=new LineQuestionShowAdapter(R.layout.line_rc_item_layout,showData);
            rvLine.setAdapter(mLineQuestionAdapter);
        }
    }
    /**
     * 格式化表格题Item
     */
    private ArrayList<FormQusetionEntity.FormQuestionInfo> resetFromShowData(ResolveEntry errBean , boolean isMineform) {
        // true:我的答案；false：正确答案
        String answerStr = isMineform ? errBean.myAnswer : errBean.correctAnswer;
        // The answer JSON array is wrapped as {"data":...} so Gson can read it into the entity's
        // list.
        ArrayList<FormQusetionEntity.FormQuestionInfo> fakeData = new ArrayList<>();
        FormQusetionEntity fakeFormQusetionEntity = null;

        if (!TextUtils.isEmpty(answerStr) && !answerStr.equals("null")) {
            fakeFormQusetionEntity = GsonUtils.fromJson("{\"data\":"+answerStr+"}", FormQusetionEntity.class);
            // addAll copies references, so fakeData.get(i) is the same object as the entity's item
            // i, and the colours set below land in the returned list.
            fakeData.addAll(fakeFormQusetionEntity.getData());
        }
        // Only the user's grid is coloured: a cell turns green when its rightAnswer matches the
        // correct cell with the same id and red otherwise. Cells whose id is absent from the
        // correct answer keep the adapter's default colour.
        if (isMineform) {
            // 正确答案/用户答案是否一致处理
            try {
                JSONArray rightAnswerJsonArray = new JSONArray(errBean.correctAnswer);
                if (fakeFormQusetionEntity!=null&&fakeFormQusetionEntity.getData()!=null) {
                    for (int i = 0; i < fakeFormQusetionEntity.getData().size(); i++) {
                        for (int j = 0; j < rightAnswerJsonArray.length(); j++) {
                            JSONObject jsonObject = (JSONObject) rightAnswerJsonArray.get(j);
                            if (fakeFormQusetionEntity.getData().get(i).getId().equals(jsonObject.optString("id"))) {
                                if (fakeFormQusetionEntity.getData().get(i).getRightAnswer().equals(jsonObject.optString("rightAnswer"))) {
                                    fakeData.get(i).setColor("#00ff00");
                                } else {
                                    fakeData.get(i).setColor("#ff0000");
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fakeData;
    }
}
