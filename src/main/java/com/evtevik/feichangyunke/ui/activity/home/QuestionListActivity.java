/*
 * Shows a set of practice or in-class test questions, one QuestionFragment per ViewPager page, and
 * submits the answers to the server. initViewsAndEvents uses the launch extras type, tk_type and
 * search_type to pick one of five loaders. On success, each loader passes the parsed QuestionEntry
 * to setChildFragment, which builds the pages and fills the header for the current page.
 * Submitting, from the top bar or from a fragment's action "3", runs toDati, which asks each
 * fragment for its answer in turn through onAnswerResult. The answers collect in jaAnswer and
 * booleans, then checkData and submitInClass post them and open QuestionResolveActivity.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evtevik.feichangyunke.inter.QuestionAnswerCallBack;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.fragment.QuestionFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the callback for every QuestionFragment: onClick receives page navigation and submit
 * actions, and onAnswerResult receives one fragment's answer during collection.
 */
public class QuestionListActivity extends BaseActivity implements QuestionFragment.CallBack, QuestionAnswerCallBack {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    /**
     * Created only in setChildFragment after a successful load, so it stays null until then;
     * toDati checks for that before collecting.
     */
    VPFragmentAdapter adapter;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.noteTv)
    TextView noteTv;

    /**
     * Whether the tips panel for the current page is open. setTvContentByIndex resets it to false
     * on each page change, and each noteTv click flips it.
     */
    private boolean isShowNote = false;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Position of the displayed page. It is -1 until questions load, which makes noteTv clicks
     * return early.
     */
    private int mIndex = -1;
    @BindView(R.id.topbar_right_tv1)
    TextView topbar_right_tv1;
    /**
     * Answers gathered in fragment order during one submit pass. It is replaced with an empty
     * array after hand-off, when the confirmation dialog is cancelled, and on return from request
     * 0x1001.
     */
    JSONArray jaAnswer = new JSONArray();
    /**
     * Last parsed load response; its list holds one QuestionEntry per page and is read by mIndex
     * from the page and tips handlers.
     */
    QuestionEntry entry;
    /**
     * Receives only the delayed message sent by setChildFragment, then hides the loading dialog
     * and reveals the content layout.
     */
    Handler handler;
    @BindView(R.id.tv_count)
    TextView tv_count;
    String chapterId;

    String type;
    String title;
    String tk_type;
    String search_type;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;

    @BindView(R.id.webview)
    LollipopFixedWebView webview;

    /**
     * Next fragment to ask for its answer; it equals the page count once every answer is in, and
     * is reset to 0 when handed off.
     */
    int fragmentIndex = 0;
    /**
     * Per-page correctness flags written by onAnswerResult. They are sized from the page count on
     * the first submit and reused, by index, on later ones.
     */
    boolean[] booleans = null;
    String[] questionTypes = null;
    /**
     * Copied from the loaded entry in setChildFragment and sent with the submission; getInClass
     * sets it on the entry to the requested id.
     */
    String examinationId;

    /**
     * Chooses the parameter names and type value that getInClass sends.
     */
    private boolean isNewDetail;

    /**
     * type must be non-null, and when it is "1" so must tk_type and search_type, because
     * initViewsAndEvents calls equals on each of them.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        chapterId = extras.getString("chapterId");
        type = extras.getString("type");
        title = extras.getString("title");
        tk_type = extras.getString("tk_type");
        search_type = extras.getString("search_type");
        isNewDetail = extras.getBoolean("isNewDetail");
    }

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Sets the header, turns the top-bar right text into the submit button, then starts one
     * loader. For example, type "1", tk_type "2" and search_type "1" call getAutoQuestionByKnow,
     * and type "2" calls getInClass.
     */
    @Override
    protected void initViewsAndEvents() {

        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("章节练习");
        } else {
            topbarTitle.setText(title);
        }
        // The title text is set but the view is hidden, so only the count and question-type labels
        // show at the top.
        topbarTitle.setVisibility(View.GONE);
        topbar_right_tv1.setText("提交");
        topbar_right_tv1.setVisibility(View.VISIBLE);

        // Created here on the main thread so the delayed message from setChildFragment touches
        // views on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                hideLoadingDialog();
                ll.setVisibility(View.VISIBLE);
            }
        };

        // Type "1" loads from the question banks by knowledge point (search_type "1") or by
        // chapter ("2"); type "2" loads an in-class test. Other type values start no request.
        if (type.equals("1")) {
            showLoadingDialog("");
            if (tk_type.equals("1")) {
                if (search_type.equals("1")) {
                    getFamousQuestionByKnow(chapterId);
                } else if (search_type.equals("2")) {
                    getFamousQuestionByChapter(chapterId);
                }
            } else if (tk_type.equals("2")) {
                if (search_type.equals("1")) {
                    getAutoQuestionByKnow(chapterId);
                } else if (search_type.equals("2")) {
                    getAutoQuestionByChapter(chapterId);
                }
            }
        } else if (type.equals("2")) {
            showLoadingDialog("");
            getInClass(chapterId);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * The result is forwarded to the current page's fragment first. For request 0x1001, collected
     * answers are dropped, and on RESULT_OK the pager jumps to the returned count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getItem(mIndex).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001) {
            jaAnswer = new JSONArray();
            if (resultCode == Activity.RESULT_OK) {
                int count = data.getIntExtra("count", 0);
                viewPager.setCurrentItem(count);
            }
        }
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
        return R.layout.activity_question;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Warns that answers will be lost. Only the confirm button performs the real back navigation;
     * cancel keeps the user on the page.
     */
    @Override
    public void onBackPressed() {
        MyDialog.showAlertView(mContext, 0, "提示",
                "已答题数据将会丢失，是否确定退出当前页面", "取消", new String[]{"确认"},
                new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String content) {
                        QuestionListActivity.super.onBackPressed();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Posts chapterId to the famous-question chapter endpoint. On code 200 it builds the pages,
     * and the loading dialog is hidden later by the handler. On any other code it hides the
     * dialog, shows the server message and closes. A network error only hides the dialog, leaving
     * the page with no questions.
     */
    void getFamousQuestionByChapter(String chapterId) {
        HttpParams params = new HttpParams();
        params.put("chapterId", chapterId);
        OkGoUtils.post("getInfo", ApiConstants.URL_GETFAMOUSQUESTIONBYCHAPTER, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        entry = JSonUtil.pramQuestion(body);
                        if (entry.commEntry.code == 200) {
                            setChildFragment(entry);
                        } else {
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
     * Same flow as the chapter loader but keyed by tkId. An empty server message is replaced with
     * the "no questions" text before the toast.
     */
    void getFamousQuestionByKnow(String id) {
        HttpParams params = new HttpParams();
        params.put("tkId", id);
        OkGoUtils.post("getInfo3", ApiConstants.URL_GETFAMOUSQUESTIONBYKNOWLEDGE, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        entry = JSonUtil.pramQuestion(body);
                        if (entry.commEntry.code == 200) {
                            setChildFragment(entry);
                        } else {
                            hideLoadingDialog();
                            if (TextUtils.isEmpty(entry.commEntry.msg)) {
                                entry.commEntry.msg = "暂无试题";
                            }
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

    void getAutoQuestionByChapter(String chapterId) {
        HttpParams params = new HttpParams();
        params.put("chapterId", chapterId);
        OkGoUtils.post("getInfo2", ApiConstants.URL_GETAUTOQUESTIONBYCHAPTER, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        entry = JSonUtil.pramQuestion(body);
                        if (entry.commEntry.code == 200) {
                            setChildFragment(entry);
                        } else {
                            hideLoadingDialog();
                            if (TextUtils.isEmpty(entry.commEntry.msg)) {
                                entry.commEntry.msg = "暂无试题";
                            }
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

    void getAutoQuestionByKnow(String id) {
        HttpParams params = new HttpParams();
        params.put("tkId", id);
        OkGoUtils.post("getInfo4", ApiConstants.URL_GETAUTOQUESTIONBYKNOWLEDGE, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        entry = JSonUtil.pramQuestion(body);
                        if (entry.commEntry.code == 200) {
                            setChildFragment(entry);
                        } else {
                            hideLoadingDialog();
                            MLog.ce(entry.commEntry.msg + "");
                            if (TextUtils.isEmpty(entry.commEntry.msg)) {
                                entry.commEntry.msg = "暂无试题";
                            }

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
     * isNewDetail true sends type "1" with examinationId; otherwise it sends type "0" with eId.
     * Both use the same id value.
     */
    void getInClass(String id) {
        HttpParams params = new HttpParams();
        if (isNewDetail) {
            params.put("type", "1");
            params.put("examinationId", id);
        } else {
            params.put("type", "0");
            params.put("eId", id);
        }
        OkGoUtils.post("getInfo", ApiConstants.URL_INCLASSTESTDETAILS, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        entry = JSonUtil.pramQuestionInClass(body);
                        if (entry.commEntry.code == 200) {
                            // The response is parsed by the in-class parser, and the requested id
                            // is stored on the entry so setChildFragment can copy it into
                            // examinationId for submission.
                            entry.examinationId = id;
                            setChildFragment(entry);
                        } else {
                            hideLoadingDialog();
                            if (TextUtils.isEmpty(entry.commEntry.msg)) {
                                entry.commEntry.msg = "暂无试题";
                            }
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
     * Reached only after a code-200 response. It schedules the 1.5 s reveal, fills the header for
     * page 0 and gives each fragment its question, its index and the total. For example, with 5
     * questions the pages are 0 to 4 and the header reads "1/5".
     */
    private void setChildFragment(final QuestionEntry entry) {
        handler.sendEmptyMessageDelayed(0, 1500);
        examinationId=entry.examinationId;
        //多少条问题
        final int max = entry.list.size();
        // Keeps every page loaded on both sides, so all fragments asked by toDati keep their
        // views, not only the visible ones.
        viewPager.setOffscreenPageLimit(max);
        // With an empty list, mIndex stays -1, the header is not filled and the pager gets an
        // adapter with no pages.
        if (max > 0) {
            mIndex = 0;
            setTvContentByIndex(max, entry);
        }
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < entry.list.size(); i++) {
            QuestionEntry entry1 = entry.list.get(i);
            Bundle bundle = new Bundle();
            QuestionFragment questionFragment = new QuestionFragment();
            questionFragment.setCallBack(this);
            bundle.putSerializable("question", entry1);
            bundle.putInt("count", i);
            bundle.putInt("max", max);
            questionFragment.setArguments(bundle);
            listFragment.add(questionFragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // Each page change updates mIndex and the header, then hides any open tips panel;
        // setTvContentByIndex has already reset isShowNote.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                setTvContentByIndex(max, entry);
                contentTv.setVisibility(View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 根据下标显示对应试题的内容
     *
     * @param max
     * @param entry
     */
    private void setTvContentByIndex(int max, QuestionEntry entry) {
        // Must run only with mIndex inside entry.list, which setChildFragment and the page
        // listener ensure.
        isShowNote = false;
        if (entry.list.get(mIndex).getQuestionTips() != null&&!entry.list.get(mIndex).getQuestionTips().isEmpty()) {
            noteTv.setVisibility(View.GONE);
        } else {
            noteTv.setVisibility(View.GONE);
        }
        // Shows a one-based position: with mIndex 2 and max 5 the label reads "3/5".
        tv_count.setText(String.format("%d/%d", (mIndex + 1), max));
        // For example, questionType "4" with score 2 gives the multiple-choice label followed by
        // "（2分）".
        tv_qustype.setText(getTiName(entry.list.get(mIndex).questionType) + " （" + entry.list.get(mIndex).questionScore + "分）");
        // The WebView settings are applied again before each title load; the title is HTML loaded
        // with no base URL.
        initWebView();
        webview.loadDataWithBaseURL(null, entry.list.get(mIndex).getQuestionTitle(), "text/html", "UTF-8", null);

    }

    /**
     * JavaScript must stay enabled, because MyWebViewClient runs a script after every page load to
     * size images.
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // 支持js
        webview.getSettings().setJavaScriptEnabled(true);
        //不使用本地缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses the system http.agent property as the user agent instead of the WebView default.
        webSettings.setUserAgentString(System.getProperty("http.agent"));
       webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(120);
        // 开启 AppCache
        webSettings.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置字体编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new MyWebViewClient());
    }


    /**
     * Maps a question-type code to its display label. An unknown code returns the empty string,
     * and a null code throws from the switch.
     */
    String getTiName(String tpye) {
        String tiName = "";
        switch (tpye) {
            case "1":
                tiName = "选择题";
                break;
            case "2":
                tiName = "填空题";
                break;
            case "3":
                tiName = "主观题";
                break;
            case "4":
                tiName = "多选题";
                break;
            case "5":
                tiName = "判断题";
                break;
            case "6":
                tiName = "连线题";
                break;
            case "7":
                tiName = "填表题";
                break;
            case "8":
                tiName = "排序题";
                break;
            case "9":
                tiName = "翻译题";
                break;
            case "10":
                tiName = "主观题";
                break;
        }
        return tiName;
    }

    /**
     * Action "1" goes to the previous page, "2" to the next and "3" starts submission. At position
     * 0, "1" computes -1 and returns. On the last page, "2" asks for an index past the end, which
     * ViewPager limits to the last page.
     */
    @Override
    public void onClick(String action, int position) {
        switch (action) {
            case "1": {
                int count = position - 1;
                if (count < 0) {
                    return;
                } else {
                    viewPager.setCurrentItem(count);
                }
                break;
            }
            case "2": {
                int count = position + 1;
                viewPager.setCurrentItem(count);
                break;
            }
            case "3": {
                toDati();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Answers are gathered one fragment at a time. fragmentIndex points at the next fragment to
     * ask, and getAnswer replies through onAnswerResult, which advances the index and calls back
     * into this method. When the index reaches the page count, every answer is in. The index is
     * then reset to 0 and the collected answers are handed on as text and cleared, so the next
     * submit collects everything again from the start, once.
     */
    private void toDati() {
        // With no questions loaded there are no fragments to ask, so submit does nothing.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Sized once from the page count; later passes overwrite the same slots by index.
        if (booleans == null) {
            booleans = new boolean[count];
        }
        if (questionTypes == null) {
            questionTypes = new String[count];
        }
        // For example, with 3 pages, fragments 0, 1 and 2 each answer and raise fragmentIndex to
        // 3, which equals count, so the answers are checked and sent.
        if (fragmentIndex == count) {
            fragmentIndex = 0;
            checkData(booleans, type, jaAnswer.toString());
            jaAnswer = new JSONArray();

        } else {
            // The reply comes through onAnswerResult, which calls toDati again. Collection is
            // therefore a chain of callbacks rather than a loop, and it stalls if a fragment never
            // replies.
            QuestionFragment fragment = (QuestionFragment) (adapter.getItem(fragmentIndex));
            fragment.getAnswer(this);

        }
    }

    /**
     * The top-bar button starts answer collection; noteTv toggles the tips panel for the current
     * page.
     */
    @OnClick({R.id.topbar_right_tv1, R.id.noteTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_tv1:
                toDati();
                break;
            case R.id.noteTv:
                if (mIndex < 0) return;
                // Opens the tips as HTML, with images loaded through ImageGetterUtils, and
                // switches the button to its highlighted style. Otherwise it hides the panel and
                // restores the plain style when the question has a title.
                if (!isShowNote && entry.list.get(mIndex).getQuestionTips() != null) {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(Html.fromHtml(entry.list.get(mIndex).getQuestionTips(), new ImageGetterUtils.MyImageGetter(mContext, contentTv), null));
                    noteTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    noteTv.setBackgroundResource(R.drawable.green_circle_bg);
                } else {
                    if (entry.list.get(mIndex).getQuestionTitle() != null) {
                        contentTv.setVisibility(View.GONE);
                        noteTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                        noteTv.setBackgroundResource(R.drawable.green_circle_bg_solid_white);
                    }
                }
                // The flag flips on every click, even when neither branch changed the views.
                isShowNote = !isShowNote;
                break;
        }
    }

    //答题回调，带回作答的jsonobject和isCorrect
    @Override
    public void onAnswerResult(JSONObject jsonObject, boolean isCorrect, String type) {
        // Stores this fragment's answer at the slot fragmentIndex names, advances the index, then
        // re-enters toDati to ask the next fragment or submit.
        jaAnswer.put(jsonObject);
        // A false flag is what checkData treats as an unanswered question.
        booleans[fragmentIndex] = isCorrect;
        questionTypes[fragmentIndex] = type;
        fragmentIndex = fragmentIndex + 1;
        Log.d("devlog", jsonObject.toString());
        toDati();
    }

    /**
     * 提交作答
     *
     * @param answerType
     * @param examinationId
     * @param answer        已做答的集合
     */
    void submitInClass(final String answerType, String examinationId, String answer) {
        // Posts the answers as JSON array text with examinationId. answerType is the activity's
        // type extra: "1" picks the test-submit URL and anything else the in-class one. On code
        // 200 it opens the full analysis with ewId from value1 and closes; otherwise it shows the
        // server message and stays.
        HttpParams params = new HttpParams();
        params.put("answers", answer);
        params.put("examinationId", examinationId);
        OkGoUtils.post("submitInClass", "1".equals(answerType) ? ApiConstants.URL_TESTSUBMIT : ApiConstants.URL_INCLASSTESTSUBMITS, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CommEntry commEntry = JSonUtil.pramClassSubmit(response.body());
                        if (commEntry.code == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ewId", commEntry.value1);
                            bundle.putString("isCorrect", "");
                            bundle.putString("title", "全部分析");
                            readyGo(QuestionResolveActivity.class, bundle);
                            finish();
                        } else {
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


    /**
     * 每一个未答题的集合为false,全部为true，这些需要在做答是改变，这里得到结果后传递过去
     *
     * @param booleans
     */
    private void checkData(final boolean[] booleans, final String type, final String answerjsonArroy) {
        // The first false flag shows one confirmation and returns, so the dialog appears once
        // however many are false. For example, [true, false, true] asks before sending, while
        // [true, true, true] submits directly. Confirm sends the answer text captured before the
        // dialog.
        for (boolean b : booleans) {
            if (!b) {
                MyDialog.showConfimDidalog(mContext, "还有未做答的练习题，是否提交？", "", "确定", "取消", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String content) {
                        showLoadingDialog("");
                        submitInClass(type, examinationId, answerjsonArroy);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling clears the collected answers, so the next submit collects
                        // from every fragment again.
                        jaAnswer = new JSONArray();
                    }
                });
                return;
            }
        }
        showLoadingDialog("");
        submitInClass(type, examinationId, answerjsonArroy);
    }


    /**
     * After each page load, injects a script that caps every image at the view width and keeps its
     * aspect ratio with automatic height.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String js = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()";
            view.loadUrl(js);
        }
    }
}
