/*
 * Shows one reviewed question with the learner's answer, the correct answer and the analysis, and
 * picks its layout from the "questionType" argument. initViewsAndEvents reads the ResolveEntry and
 * the type, configures the question WebView, then calls setData. setData switches views per type
 * and hands the work to resetQuestionBody ("2"), resetLineShowData ("6") or
 * getFormAdapterData/resetFromShowData ("7"); "3", "10" and any other type load questionBody as
 * HTML directly. A shared tail then fills the title, the learner's answer (text or image URL), the
 * correct answer, the analysis and the choice list. An event with code 110 requests transient
 * audio focus and pauses GSY video playback.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FormQusetionEntity;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.adapter.FormQuestionShowAdapter;
import com.evtevik.feichangyunke.ui.adapter.LineQuestionShowAdapter;
import com.evtevik.feichangyunke.ui.adapter.LineRcAdapter;
import com.evtevik.feichangyunke.ui.adapter.MultImgRcAdapter;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.HtmlFileUtils;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionResolveFragment extends BaseFragment {


    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_title)
    LollipopFixedWebView tv_title;
    @BindView(R.id.tv_myans)
    TextView tvMyans;
    @BindView(R.id.tv_resolve)
    TextView tvResolve;
    @BindView(R.id.tv_ans)
    TextView tvAns;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    String orignalStr = "";
    QuestionResolveChooseAdapter chooseAdapter;
    /**
     * Set from the fragment arguments; setData later overwrites its myAnswer with "" when it is
     * empty or the literal "null".
     */
    ResolveEntry resolveEntry;
    /**
     * Type code used in string switches, so it must be non-null; a null value makes the switch in
     * setData throw NullPointerException.
     */
    String questionType;
    /**
     * Grid adapter for the learner's filled cells in type "7"; mFormQuestionAdapter2 holds the
     * correct cells over the same body.
     */
    FormQuestionShowAdapter mFormQuestionAdapter1;
    FormQuestionShowAdapter mFormQuestionAdapter2;
    @BindView(R.id.rvFormMyAnswer)
    RecyclerView rvFormMyAnswer;
    @BindView(R.id.rvFormCorrectAnswer)
    RecyclerView rvFormCorrectAnswer;
    @BindView(R.id.llFormMyAnswer)
    LinearLayout llFormMyAnswer;
    @BindView(R.id.llFormCorrectAnswer)
    LinearLayout llFormCorrectAnswer;
    @BindView(R.id.llType2GoneView)
    LinearLayout llType2GoneView;
    LineRcAdapter lineRcAdapter;
    LineRcAdapter lineRcAdapter2;
    LineQuestionShowAdapter mLineQuestionAdapter;
    @BindView(R.id.rvLine)
    RecyclerView rvLine;
    @BindView(R.id.tv_resolve_hasvideo)
    LollipopFixedWebView tvResolveHasVideo;

    @BindView(R.id.multImgRc)
    RecyclerView multImgRc;
    /**
     * Created only for types "3" and "10", so it stays null for every other type.
     */
    MultImgRcAdapter multImgRcAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question_sesolve;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both argument keys are required, and getArguments() must be non-null, or initialisation
        // throws before any view is filled.
        resolveEntry = (ResolveEntry) getArguments().getSerializable("question");
        questionType = getArguments().getString("questionType");
        // Runs before setData so MyWebViewClient is installed before tvQues loads any HTML;
        // otherwise the image-resizing script would not run after the first load.
        initWebView();
        // Created for every type because the shared tail of setData may call setAnswer and refresh
        // on it, even when rvChoose ends up hidden.
        chooseAdapter = new QuestionResolveChooseAdapter(mContext, mScreenWidth);
        rvChoose.setAdapter(chooseAdapter);
        setData(resolveEntry);
    }

    private void setData(ResolveEntry entry) {
        // Resets the defaults that the "3"/"10" branch flips, so the other types show the
        // correct-answer text and hide the picture grid.
        tvAns.setVisibility(View.VISIBLE);
        multImgRc.setVisibility(View.GONE);
        switch (questionType) {
            case "2":
                llType2GoneView.setVisibility(View.GONE);
                // Only this branch loads tvQues through resetQuestionBody, which substitutes the
                // numbered placeholders in the body instead of loading it raw.
                resetQuestionBody(entry);
                break;
            case "6":
                rvLine.setVisibility(View.VISIBLE);
                llType2GoneView.setVisibility(View.GONE);
                resetLineShowData(entry);
                break;
            case "7":
                tvQues.setVisibility(View.GONE);
                llType2GoneView.setVisibility(View.GONE);
                //填空
                llFormMyAnswer.setVisibility(View.VISIBLE);
                llFormCorrectAnswer.setVisibility(View.VISIBLE);
                // Column count falls back to 4 when questionBody is not a JSON array or the array
                // is empty; otherwise it is the length of the first row. For example,
                // [["a","b","c"],["d","e","f"]] gives 3 columns and six flattened cells.
                int size2 = 4;
                try {
                    JSONArray array = new JSONArray(entry.questionBody);

                    if (array.length() > 0) {
                        size2 = array.getJSONArray(0).length();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rvFormMyAnswer.setLayoutManager(new GridLayoutManager(mContext, size2));
                // Both grids get the same flattened body cells and column count; only the answer
                // list differs, with the learner's list coloured by resetFromShowData.
                mFormQuestionAdapter1 = new FormQuestionShowAdapter(R.layout.form_rc_item_layout, getFormAdapterData(entry.questionBody), resetFromShowData(entry, true), size2);
                rvFormMyAnswer.setAdapter(mFormQuestionAdapter1);


                rvFormCorrectAnswer.setLayoutManager(new GridLayoutManager(mContext, size2));
                mFormQuestionAdapter2 = new FormQuestionShowAdapter(R.layout.form_rc_item_layout, getFormAdapterData(entry.questionBody), resetFromShowData(entry, false), size2);
                rvFormCorrectAnswer.setAdapter(mFormQuestionAdapter2);
                break;
            case "3":
            case "10":
                // For these types the correct-answer text is hidden and the learner's practice
                // pictures are listed instead.
                tvAns.setVisibility(View.GONE);
                multImgRc.setVisibility(View.VISIBLE);

                multImgRcAdapter = new MultImgRcAdapter();
                multImgRcAdapter.bindToRecyclerView(multImgRc);
                multImgRcAdapter.setNewData(entry.practicePictures);
                //问答和写作题
                tvQues.loadDataWithBaseURL(null, entry.questionBody, "text/html", "UTF-8", null);
                break;
            default:
                tvQues.loadDataWithBaseURL(null, entry.questionBody, "text/html", "UTF-8", null);

                break;
        }
        // entry.title must be non-null because equals runs before the emptiness check; the literal
        // string "null" is treated as no title.
        if (entry.title.equals("null") || TextUtils.isEmpty(entry.title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.loadDataWithBaseURL(null, entry.title, "text/html", "UTF-8", null);
        }

        // Runs after the type switch, so resetQuestionBody and the other helpers saw the raw
        // myAnswer, not this normalised value.
        if (entry.myAnswer.equals("null") || TextUtils.isEmpty(entry.myAnswer)) {
            entry.myAnswer = "";
        }
        // Any answer containing "http" is treated as an image URL; in that branch tvMyans keeps
        // its earlier text.
        if (entry.myAnswer.contains("http"))
        {
            iv_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entry.myAnswer).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(iv_img);
        }
        else
        {
            iv_img.setVisibility(View.GONE);
            tvMyans.setText("我的答案：" + entry.myAnswer);
        }

        // The correct answer is parsed once; the same Spanned feeds the displayed text and the
        // letter filter for the choice list.
        Spanned spanned = Html.fromHtml(entry.correctAnswer);
        tvAns.setText("正确答案:" + "\n" + spanned);
        if (!TextUtils.isEmpty(entry.questionAnalysis)) {

            // Analysis containing "ql-video" goes to the WebView so its embedded video can play;
            // any other analysis is rendered as HTML in tvResolve, with its images loaded by
            // MyImageGetter.
            if (entry.questionAnalysis.contains("ql-video")) {
                tvResolveHasVideo.loadDataWithBaseURL(null, entry.questionAnalysis, "text/html", "UTF-8", null);
            } else {
                tvResolve.setText(Html.fromHtml(entry.questionAnalysis, new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null));
            }
        }
        // The choice list appears only when options exist and the type is not "7", whose answers
        // are shown in the grids instead.
        if (entry.questionAnswer != null && entry.questionAnswer.size() > 0 && !"7".equals(questionType)) {
            rvChoose.setVisibility(View.VISIBLE);
            // The correct answer is reduced to capital letters before matching. For example,
            // "<p>A, C</p>" becomes "A, C" and then "AC".
            chooseAdapter.setAnswer(entry.myAnswer, filterAlphabet(spanned.toString()));
            chooseAdapter.refresh(entry.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
        }
        // Reads entry.myAnswer when the click happens, so it sees the normalised value; an empty
        // answer does nothing.
        iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String url = entry.myAnswer;
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                ArrayList<String> photos = new ArrayList<>();
                photos.add(url);
                // Opens a preview of the single answer image, marked as not coming from the
                // camera.
                Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(photos) // 当前预览的图片路径集合
                        .isFromTakePhoto(false)
                        .build();
                startActivity(intent);
            }
        });
    }

    /**
     * JavaScript is enabled because imgReset runs as a javascript: URL. Only tvQues is configured
     * here; tv_title and tvResolveHasVideo keep their default settings.
     */
    private void initWebView() {
        tvQues.getSettings().setJavaScriptEnabled(true);

        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        tvQues.getSettings().setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        tvQues.getSettings().setDomStorageEnabled(true);
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        tvQues.setWebViewClient(new MyWebViewClient());

    }

    /**
     * Caps every img at the page width and sets height to auto, so wide images shrink and keep
     * their aspect ratio.
     */
    private void imgReset() {
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" +
                "})()");
    }

    /**
     * Runs imgReset after each page load finishes on tvQues, because the img elements exist only
     * once the page is loaded.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * 过滤非 A-Z 的字符
     */
    private String filterAlphabet(String str) {
        // The class keeps A-Z and also '(' and ')'. For example, "(A) b, C" becomes "(A)C".
        return str.replaceAll("[^(A-Z)]", "");
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 110:
                // Requests transient focus with a listener that does nothing, then pauses the
                // shared video manager; this handler never abandons the focus.
                AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                am.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {

                    @Override
                    public void onAudioFocusChange(int focusChange) {

                    }
                }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                GSYVideoManager.onPause();
                break;
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    /**
     * 获取填空题adapter需要的数据格式
     */
    private ArrayList getFormAdapterData(String body) {
        // Flattens a JSON array of row arrays into one list, row by row. A parse error returns the
        // cells gathered so far, and a body that is not an array returns an empty list.
        ArrayList formAdapterData = new ArrayList();

        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                // Reparses body and takes row i; every element of the outer array must itself be
                // an array, or the catch ends the flattening.
                JSONArray newArray = new JSONArray(body).getJSONArray(i);
                for (int j = 0; j < newArray.length(); j++) {
                    formAdapterData.add(newArray.get(j));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return formAdapterData;
    }


    /**
     * Both answers are JSON arrays of objects with a "name" key, and entry i replaces the
     * placeholder {i+1}. For example, body "x{1}y" with my name "cat" and correct name "dog" puts
     * a red "cat（正确答案：dog）" in place of {1}.
     */
    private void resetQuestionBody(ResolveEntry entry) {
        String questionBody = entry.questionBody;
        JSONArray myAnswerArray = null;
        JSONArray myCorrectArray = null;
        try {
            myAnswerArray = new JSONArray(entry.myAnswer);
            myCorrectArray = new JSONArray(entry.correctAnswer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When myAnswer does not parse as an array, nothing is loaded and tvQues stays blank.
        if (myAnswerArray == null) {
            return;
        }
        for (int i = 0; i < myAnswerArray.length(); i++) {
            JSONObject jsonObject = null;
            JSONObject correctObject = null;
            try {
                jsonObject = myAnswerArray.getJSONObject(i);
                correctObject = myCorrectArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String myAnswer = jsonObject.optString("name");
            String correctAnswer = correctObject.optString("name");
            // Black is used only for a non-empty exact match; any other case is red. The learner's
            // text is HTML-escaped, while the correct answer is inserted as it is.
            String finalStr = "<font color=" + ((!TextUtils.isEmpty(myAnswer) && myAnswer.equals(correctAnswer)) ? "#000000" : "#ff0000") + ">" + TextUtils.htmlEncode(myAnswer) + "（正确答案：" + correctAnswer + "）" + "</font>";
            questionBody = questionBody.replace("{" + (i + 1) + "}", finalStr);
        }

        // The substituted body is passed with the htmltemp.html asset name to HtmlFileUtils, and
        // the returned HTML is loaded into tvQues.
        tvQues.loadDataWithBaseURL(null, HtmlFileUtils.INSTANCE.getFromAssets("htmltemp.html", questionBody), "text/html", "UTF-8", null);
    }

    /**
     * 连线题矫正
     */
    private void resetLineShowData(ResolveEntry entry) {
        // Builds a flat list read in threes: a header row, then for each row j the phraseA whose
        // correct phraseB equals j+1, the learner's phraseA, and phraseB j. With phrases
        // (A1,B1),(A2,B2) and correct phraseB values "2","1", row 0 is A2, the learner's first
        // phraseA, then B1.
        ArrayList showData = new ArrayList();
        showData.add("正确答案");
        showData.add("我的答案");
        showData.add("");
        List<String> phraseAList = new ArrayList<>();
        List<String> phraseBCorrectList = new ArrayList<>();
        List<String> phraseAMyList = new ArrayList<>();
        List<String> phraseBList = new ArrayList<>();
        // With no phrases, rvLine gets no adapter and stays empty.
        if (entry.getPhrase().size() > 0) {
            for (ResolveEntry.Phrase bean : entry.getPhrase()) {
                phraseAList.add(bean.getPhraseA());
                phraseBList.add(bean.getPhraseB());
            }

            JSONArray myAnswerArray = null;
            JSONArray correctAnserArray = null;
            try {
                myAnswerArray = new JSONArray(entry.myAnswer);
                correctAnserArray = new JSONArray(entry.correctAnswer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (myAnswerArray == null) {
                return;
            }

            for (int i = 0; i < myAnswerArray.length(); i++) {
                try {
                    phraseBCorrectList.add(correctAnserArray.getJSONObject(i).optString("phraseB"));
                    phraseAMyList.add(myAnswerArray.getJSONObject(i).optString("phraseA"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < myAnswerArray.length(); j++) {
                for (int k = 0; k < phraseBCorrectList.size(); k++) {
                    // Row numbers are compared as strings, so j = 0 matches a correct entry whose
                    // phraseB is "1"; a row with no match or with several matches breaks the
                    // groups of three.
                    if ((j + 1 + "").equals(phraseBCorrectList.get(k))) {
                        showData.add(phraseAList.get(k));
                    }
                }
                showData.add(phraseAMyList.get(j));
                showData.add(phraseBList.get(j));
            }


            mLineQuestionAdapter = new LineQuestionShowAdapter(R.layout.line_rc_item_layout, showData);

            rvLine.setAdapter(mLineQuestionAdapter);
        }

    }


    /**
     * 填空题数据转换
     */
    private ArrayList<FormQusetionEntity.FormQuestionInfo> resetFromShowData(ResolveEntry entry, boolean isMy) {

        // Wraps the answer array as {"data": ...} so Gson can parse it into FormQusetionEntity.
        // The chosen answer must be non-null, because isEmpty is called on it.
        String body = isMy ? entry.myAnswer : entry.correctAnswer;
        FormQusetionEntity formQusetionEntity = null;
        ArrayList<FormQusetionEntity.FormQuestionInfo> baseList = new ArrayList<>();
        if (!body.isEmpty()) {
            String resetstr = "{\"data\":" + body + "}";
            formQusetionEntity = GsonUtils.fromJson(resetstr, FormQusetionEntity.class);
            if (formQusetionEntity != null && formQusetionEntity.getData() != null) {
                baseList.addAll(formQusetionEntity.getData());
            }
        }
        // Only the learner's list is coloured: green when its rightAnswer equals that of the
        // correct cell with the same id, red otherwise. Cells with no matching id keep their
        // parsed colour.
        if (isMy) {
            //我的答案矫正
            try {
                JSONArray correctAnswerArray = new JSONArray(entry.correctAnswer);

                if (formQusetionEntity != null && formQusetionEntity.getData() != null) {
                    for (int i = 0; i < formQusetionEntity.getData().size(); i++) {
                        for (int j = 0; j < correctAnswerArray.length(); j++) {
                            JSONObject jsonObject = (JSONObject) correctAnswerArray.get(j);
                            if (formQusetionEntity.getData().get(i).getId().equals(jsonObject.optString("id"))) {
                                // Index i in baseList matches getData() because baseList was empty
                                // before addAll copied that same list.
                                if (formQusetionEntity.getData().get(i).getRightAnswer().equals(jsonObject.optString("rightAnswer")))
                                    baseList.get(i).setColor("#00ff00");
                                else
                                    baseList.get(i).setColor("#ff0000");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return baseList;
    }
}
