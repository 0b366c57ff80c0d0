/*
 * Shows one question of a paged set and collects its answer. initViewsAndEvents reads the
 * position, the total and a QuestionEntry from the arguments, picks the navigation buttons, then
 * setData builds the adapters and showUIByType shows the widgets for questionType. Choice taps,
 * typing, reordering and image uploads set the shared isDati flag. The host then calls getAnswer,
 * which builds a JSONObject for the type and hands it to a QuestionAnswerCallBack; for type "2"
 * this happens later, inside a WebView JavaScript callback. Picked images are compressed with
 * Luban, uploaded through OkGoUtils, and the returned URLs are kept in imgUrls.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FormAnswerEntity;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.inter.QuestionAnswerCallBack;
import com.evtevik.feichangyunke.ui.adapter.FormQuestionAdapter;
import com.evtevik.feichangyunke.ui.adapter.LineRcAdapter;
import com.evtevik.feichangyunke.ui.adapter.MultImgRcAdapter;
import com.evtevik.feichangyunke.ui.adapter.QuestionChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.HtmlFileUtils;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * initViewsAndEvents uses the ButterKnife-bound views directly, so it can only run after binding
 * has filled these fields.
 */
public class QuestionFragment extends BaseFragment {

    /**
     * Created only for type "7" in setData, so it stays null for every other type; only the type
     * "7" branch of getAnswer reads it.
     */
    FormQuestionAdapter mFormQuestionAdapter;
    @BindView(R.id.rvForm)
    RecyclerView rvForm;

    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;

    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;

    @BindView(R.id.tv_next1)
    TextView tvNext1;

    @BindView(R.id.tv_next2)
    TextView tvNext2;

    @BindView(R.id.tv_before)
    TextView tvBefore;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.noteTv)
    TextView noteTv;

    @BindView(R.id.contentTv)
    TextView contentTv;

    @BindView(R.id.rl_img)
    RelativeLayout rl_img;

    @BindView(R.id.iv_colse)
    ImageView iv_colse;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.lineLl)
    LinearLayout lineLl;
    @BindView(R.id.optionRc1)
    RecyclerView optionRc1;
    @BindView(R.id.optionRc2)
    RecyclerView optionRc2;
    @BindView(R.id.multImgRc)
    RecyclerView multImgRc;
    @BindView(R.id.etLlContainer)
    LinearLayout etLlContainer;

    /**
     * Created in setData for every type, but filled only for types "1", "4" and "5" in
     * showUIByType; getAnswer reads the chosen ids from it for those types.
     */
    QuestionChooseAdapter questionChooseAdapter;
    /**
     * For type "6", lineRcAdapter holds the reorderable phraseA column and lineRcAdapter2 the
     * fixed phraseB column. Both stay null when the entry has no phrases, and getLineData returns
     * "" in that case.
     */
    LineRcAdapter lineRcAdapter;
    LineRcAdapter lineRcAdapter2;
    /**
     * Receives imgUrls after each successful upload; it is bound for every type, though multImgRc
     * is shown only for types "3", "9" and "10".
     */
    MultImgRcAdapter multImgRcAdapter;


    /**
     * 显示笔记
     */
    private boolean isShowNote = false;

    /**
     * Zero-based index of this question; it is the last one when page == max - 1.
     */
    int page;//第几位
    int max;//总共位

    /**
     * JSON of the phraseA order as first shown for type "6". getAnswer compares it with the
     * current order to decide whether the question was touched.
     */
    String orignalStr = "";

    String etAnswerStr = "";

    /**
     * Must be set through setCallBack before any navigation click, because onViewClicked calls it
     * without a null check.
     */
    CallBack callBack;//点击了上一个下一个

    QuestionEntry questionEntry;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments "count", "max" and "question" are read without null checks, so the creator
        // must always supply them.
        page = getArguments().getInt("count");
        max = getArguments().getInt("max");
        questionEntry = (QuestionEntry) getArguments().getSerializable("question");
        initWebView();
        // Example with max 5: page 4 shows only tvConfirm, page 0 shows only tvNext1, and pages 1
        // to 3 show only the ll container. With max 1, page 0 equals max - 1, so the first branch
        // wins and shows confirm. This is why the second test's page != max - 1 is always true
        // when it is reached.
        if (page == max - 1) {
            //最后一个
            tvNext1.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        } else if (page == 0 && page != max - 1) {
            //第一个
            tvNext1.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvNext1.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        }

        // The tips are parsed as HTML, and MyImageGetter loads their images into contentTv.
        // contentTv itself is shown or hidden later by noteTv clicks.
        if (questionEntry.getQuestionTips() != null && !questionEntry.getQuestionTips().isEmpty()) {
            noteTv.setVisibility(View.VISIBLE);
            contentTv.setText(Html.fromHtml(questionEntry.getQuestionTips(), new ImageGetterUtils.MyImageGetter(mContext, contentTv), null));
        } else {
            noteTv.setVisibility(View.GONE);
        }
        // Only afterTextChanged does work. Any non-empty text sets isDati, and clearing the field
        // sets it false again, even if images were already uploaded.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                QuestionFragment.this.isDati = s.length() > 0;
            }
        });

        // Runs after the button and tips setup. It creates the adapters and ends by calling
        // showUIByType.
        setData(questionEntry);
    }

    private void initWebView() {
        // JavaScript must stay on. imgReset injects a script after each page load, and getAnswer
        // calls getTextareaData() in the page for type "2".
        tvQues.getSettings().setJavaScriptEnabled(true);  //启用js
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));//UA
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置网页自适应屏幕大小
        tvQues.getSettings().setAppCacheEnabled(true); //开启H5,webview缓存存储机制
        tvQues.getSettings().setDomStorageEnabled(true);
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        // MyWebViewClient runs imgReset after every load, including the second load made by
        // resetQuestionBody for type "2".
        tvQues.setWebViewClient(new MyWebViewClient());
    }


    /**
     * Limits each img in the loaded page to the WebView width, and sets the height to auto so the
     * aspect ratio is kept.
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    private void setData(QuestionEntry questionEntry) {
        questionChooseAdapter = new QuestionChooseAdapter(mContext, mScreenWidth);
        // For type "4" a tap toggles the tapped item, and isDati follows whether getAllChoose() is
        // non-empty. For any other type a tap clears all items and checks only the tapped one.
        // Example: in type "1", tapping A and then B leaves only B checked.
        questionChooseAdapter.setOnItemClickListener(new QuestionChooseAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Reads the field questionEntry, not the parameter; initViewsAndEvents passes the
                // same object, so the two agree.
                if (QuestionFragment.this.questionEntry.questionType.equals("4")) {
                    questionChooseAdapter.getList().get(position).isCheck = !questionChooseAdapter.getList().get(position).isCheck;
                    questionChooseAdapter.notifyDataSetChanged();
                    if (questionChooseAdapter.getAllChoose().length() > 0) {
                        isDati = true;
                    } else {
                        isDati = false;
                    }
                } else {
                    for (QuestionEntry entry : questionChooseAdapter.getList()) {
                        entry.isCheck = false;
                    }
                    questionChooseAdapter.getList().get(position).isCheck = true;
                    questionChooseAdapter.notifyDataSetChanged();
                    isDati = true;
                }
            }
        });
        rvChoose.setAdapter(questionChooseAdapter);
        // Loads questionBody as raw HTML with no base URL. Type "2" later replaces this page in
        // resetQuestionBody, and type "7" hides the WebView because its body is a JSON table.
        tvQues.loadDataWithBaseURL(null, questionEntry.questionBody, "text/html", "UTF-8", null);

        multImgRcAdapter = new MultImgRcAdapter();
        multImgRcAdapter.bindToRecyclerView(multImgRc);

        // Type "6" splits each phrase into its A side and B side. The two lists keep the same
        // index order and the same length.
        if ("6".equals(questionEntry.questionType)) {
            if (questionEntry.getPhrase().size() > 0) {
                List<String> dataList = new ArrayList<>();
                List<String> dataList2 = new ArrayList<>();
                for (QuestionEntry.Phrase phrase : questionEntry.getPhrase()) {
                    dataList.add(phrase.getPhraseA());
                    dataList2.add(phrase.getPhraseB());
                }
                // The snapshot is taken before any move. dataList is the same list given to
                // lineRcAdapter, so each move changes it in place and then resets it as the
                // adapter data.
                orignalStr = GsonUtils.toJson(dataList);
                lineRcAdapter = new LineRcAdapter(R.layout.line_rc_drag_item_layout, dataList);
                lineRcAdapter.bindToRecyclerView(optionRc1);
                // menuImg1 moves the tapped row up one place, and menuImg2 moves it down one
                // place. The copy keeps the moved value after it is removed. Example: [a,b,c] with
                // menuImg1 on position 2: removing index 2 gives [a,b], and inserting oldData[2]=c
                // at index 1 gives [a,c,b].
                lineRcAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.menuImg1:
                            List<String> oldData = new ArrayList<>();
                            oldData.addAll(dataList);
                            dataList.remove(position);
                            dataList.add(position - 1, oldData.get(position));
                            lineRcAdapter.setNewData(dataList);
                            break;
                        case R.id.menuImg2:
                            List<String> oldData2 = new ArrayList<>();
                            oldData2.addAll(dataList);
                            dataList.remove(position);
                            dataList.add(position + 1, oldData2.get(position));
                            lineRcAdapter.setNewData(dataList);
                            break;
                    }
                });
                // The right column has no click listener, so only the left order can change;
                // getLineData pairs the two columns by index.
                lineRcAdapter2 = new LineRcAdapter(R.layout.line_rc_item_layout, dataList2);
                lineRcAdapter2.bindToRecyclerView(optionRc2);
            }
        } else if ("7".equals(questionEntry.questionType)) {
            // 列数取表格第一行的长度，默认 4 列
            int weigth = 4;
            // If questionBody is not a JSON array of arrays, the exception is caught and 4 columns
            // remain. Example: [["a","{1}"],["b","{2}"]] gives weigth 2, so the grid shows two
            // cells per row.
            try {
                JSONArray jsonArray = new JSONArray(questionEntry.questionBody);
                if (jsonArray.length() > 0) {
                    weigth = jsonArray.getJSONArray(0).length();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rvForm.setLayoutManager(new GridLayoutManager(mContext, weigth));

            // The adapter gets the flattened cells row by row, the answer groups from
            // resetFormAnswerData, and the column count that matches the grid span.
            mFormQuestionAdapter = new FormQuestionAdapter(R.layout.form_rc_item_layout,
                    getFormAdapterData(questionEntry.questionBody),
                    resetFormAnswerData(questionEntry), weigth);
            rvForm.setAdapter(mFormQuestionAdapter);
        }
        showUIByType(questionEntry);
    }

    /**
     * Flattens a two-dimensional JSON array into one list, row by row. Example:
     * [["x","{1}"],["y","{2}"]] becomes [x,{1},y,{2}]. On a parse error it returns whatever was
     * collected before the failure, which may be an empty list.
     */
    private ArrayList getFormAdapterData(String questionBody) {
        ArrayList ids = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(questionBody);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray arrjsonarray = new JSONArray(questionBody).getJSONArray(i);
                for (int j = 0; j < arrjsonarray.length(); j++) {
                    ids.add(arrjsonarray.get(j));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Groups the blank cells of a type "7" table by their expected answer. formQuestionAnswer is
     * read as a JSON object keyed by blank id. Example: {"1":["a"],"2":["a"],"3":["b"]} yields two
     * infos: answerJson ["a"] with sameAnswerIdList [1,2] and selectList {1:-1,2:-1}, and
     * answerJson ["b"] for id 3. A null answerStr, or an id with no key, adds nothing.
     */
    private ArrayList<FormAnswerEntity.FormAnswerInfo> resetFormAnswerData(QuestionEntry originEntry) {
        ArrayList<String> originList = getFormAdapterData(originEntry.questionBody);
        String answerStr = originEntry.formQuestionAnswer;
        FormAnswerEntity entity = new FormAnswerEntity();
        for (int i = 0; i < originList.size(); i++) {
            // Only a cell made of braces around digits, such as "{12}", counts as a blank;
            // currentId is the number between the braces.
            if (RegexUtils.isMatch("[{]\\d*[}]", originList.get(i))) {
                FormAnswerEntity.FormAnswerInfo formAnswerInfo = new FormAnswerEntity.FormAnswerInfo();
                int currentId = Integer.parseInt(originList.get(i).replace("{", "").replace("}", ""));
                if (answerStr != null) {
                    try {
                        // answerStr is parsed again for each cell; if it is not valid JSON, the
                        // catch skips that cell.
                        JSONArray jsonArray = new JSONObject(answerStr).optJSONArray(String.valueOf(currentId));
                        if (jsonArray != null) {
                            boolean isRepeat = false;
                            //先判断是否重复
                            for (int j = 0; j < entity.getData().size(); j++) {
                                if (jsonArray.toString().equals(entity.getData().get(j).getAnswerJson())) {
                                    entity.getData().get(j).getSameAnswerIdList().add(currentId);
                                    entity.getData().get(j).getSelectList().put(currentId, -1);
                                    isRepeat = true;
                                }
                            }
                            if (!isRepeat) {
                                formAnswerInfo.setAnswerJson(jsonArray.toString());//初始的答案格式

                                ArrayList<String> answerStrList = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    answerStrList.add(jsonArray.get(j).toString());
                                }

                                ArrayList<Integer> sameAnswerId = new ArrayList<>();
                                sameAnswerId.add(currentId);


                                // Each id in a new group starts with the value -1 in selectList;
                                // later duplicates are added with -1 as well.
                                formAnswerInfo.getSelectList().put(currentId, -1);
                                formAnswerInfo.setAnswerList(answerStrList);//答案对应的答案列表
                                formAnswerInfo.setSameAnswerIdList(sameAnswerId);//相同答案id列表
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A cell whose answer joined an earlier group keeps an empty answerJson, so it is
                // dropped here rather than added twice.
                if (!TextUtils.isEmpty(formAnswerInfo.getAnswerJson())) {
                    entity.getData().add(formAnswerInfo);
                }
            }
        }
        return (ArrayList<FormAnswerEntity.FormAnswerInfo>) entity.getData();
    }


    /**
     * Shows the answer widgets for the question type. There is no default case, so an unlisted
     * type keeps the visibilities from the layout.
     */
    private void showUIByType(QuestionEntry data) {
        switch (data.questionType) {
            case "1":
            case "4":
                rvChoose.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                // Types "1" and "4" fill the choice list with the options from the entry.
                questionChooseAdapter.refresh(data.questionAnswer);
                break;
            case "5"://判断
                rvChoose.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                // Type "5" has no options from the entry. It builds two fixed options with ids "0"
                // and "1" and writes them back into data.questionAnswer, so the passed entry is
                // changed.
                List<QuestionEntry> judge = new ArrayList<>();
                QuestionEntry judgeEntry = new QuestionEntry();
                judgeEntry.id = "0";
                judgeEntry.name = "<p>A、正确</p>";
                judge.add(judgeEntry);
                QuestionEntry judgeEntry2 = new QuestionEntry();
                judgeEntry2.id = "1";
                judgeEntry2.name = "<p>B、错误</p>";
                judge.add(judgeEntry2);
                data.questionAnswer = judge;
                questionChooseAdapter.refresh(data.questionAnswer);
                break;
            case "6"://连线题
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.GONE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.VISIBLE);
                break;
            case "8":
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                break;
            case "3":
            case "10":
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                multImgRc.setVisibility(View.VISIBLE);
                lineLl.setVisibility(View.GONE);
                break;
            case "9":
                etAnswer.setVisibility(View.VISIBLE);
                multImgRc.setVisibility(View.VISIBLE);
                rvChoose.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                break;
            case "7":
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.GONE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                // The type "7" body is a JSON table drawn by rvForm, not HTML, so the WebView is
                // hidden.
                tvQues.setVisibility(View.GONE);
                rvForm.setVisibility(View.VISIBLE);
                break;
            case "2":
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.GONE);
                // etLlContainer is shown, but the blanks are edited inside the WebView after
                // resetQuestionBody. getAnswer reads them back through JavaScript.
                etLlContainer.setVisibility(View.VISIBLE);
                multImgRc.setVisibility(View.GONE);
                lineLl.setVisibility(View.GONE);
                resetQuestionBody(data.questionBody);
                break;

        }
    }

    /**
     * Turns a fill-in body into editable HTML. All {n} markers are removed first. If any run of
     * five or more underscores remains, each run becomes an editable span of class textarea;
     * otherwise each {n} marker becomes that span. Example: "A ______ B" and "A {1} B" both become
     * "A <span…></span> B".
     */
    private void resetQuestionBody(String questionBody) {
        List<String> underLines = RegexUtils.getMatches("(_{5,})",
                questionBody.replaceAll("[{]\\d*[}]", ""));
        String newBody = "";
        if (underLines.size() > 0) {
            newBody = (questionBody.replaceAll("[{]\\d*[}]", "")
                    .replaceAll("(_{5,})",
                            "<span class=\"textarea\"" +
                                    " contenteditable=\"true\"" +
                                    " style=\"border: 1px solid #a0b3d6; " +
                                    "min-height: 30px;min-width: 150px;max-width: 500px;display:inline-block;\"></span>"));
        } else {
            newBody = (questionBody.replaceAll("[{]\\d*[}]",
                    "<span class=\"textarea\"" +
                            " contenteditable=\"true\"" +
                            " style=\"border: 1px solid #a0b3d6; " +
                            "min-height: 30px;min-width: 150px;max-width: 500px;display:inline-block;\"></span>"));
        }
        // The new body is wrapped in the htmltemp.html asset and reloaded into the WebView.
        // getAnswer's type "2" branch calls getTextareaData() in this page.
        String htmlStr = HtmlFileUtils.INSTANCE.getFromAssets("htmltemp.html", newBody);
        tvQues.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
    }


    /**
     * 把空位替换为下划线，并为每段下划线设置可点击样式
     */
    @Deprecated
    private void setTextClick(LinearLayout parentLinearLayout, String content) {
        // Replaces every run of five or more underscores with exactly ten, so each blank spans ten
        // consecutive underscore indices. The loop below relies on that.
        String contentStr = content.replaceAll("[{]\\d*[}]", "").replaceAll("(_{5,})", "__________");
        View view = getLayoutInflater().inflate(R.layout.tiankong_edittext, null);
        TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
        tvAnswer.setText(Html.fromHtml(contentStr));
        ArrayList<Integer> indexes = getIndices(tvAnswer.getText().toString(), '_');
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAnswer.getText().toString());
        // indexes.size() / 10 gives the number of blanks. Blank i starts at indexes[i*10] and ends
        // at indexes[i*10+9]. Example: "ab__________c" gives indexes 2..11, so one span from 2 to
        // 11.
        for (int i = 0; i < indexes.size() / 10; i++) {
            MyClickSpan myClickSpan = new MyClickSpan(i, tvAnswer, indexes);
            builder.setSpan(myClickSpan, indexes.get(i * 10),
                    indexes.get(i * 10 + 9),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAnswer.setText(builder);
        tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        parentLinearLayout.addView(view);
    }

    /**
     * 获取char在String中的下标
     */
    private ArrayList<Integer> getIndices(String s, char c) {
        int pos = s.indexOf(c, 0);
        ArrayList<Integer> indices = new ArrayList();
        while (pos != -1) {
            indices.add(pos);
            pos = s.indexOf(c, pos + 1);
        }
        return indices;
    }

    @Deprecated
    public class MyClickSpan extends ClickableSpan {
        /**
         * position is the zero-based blank number; position * 10 indexes that blank's first
         * underscore in indices.
         */
        int position;//表示TextView的第几个下划线的位置
        TextView tv;
        ArrayList<Integer> indices = null;

        public MyClickSpan(int position, TextView tv, ArrayList<Integer> indeces) {
            this.position = position;
            this.tv = tv;
            this.indices = indeces;
        }

        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("touch了第"+position+"位置的下划线");
            String str = tv.getText().toString();
            StringBuffer buffer = new StringBuffer(str);
            buffer.replace(indices.get(position * 10), indices.get(position * 10), "a");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the blank's text underlined instead of in the default link style.
            ds.setUnderlineText(true);
        }
    }

    @Deprecated
    private View getAnotherEt(int position) {
        // Inflates the same tiankong_edittext layout whose et_answer children getEditValue and
        // isMultEtAllFilled read from etLlContainer. The hint is one-based.
        View view = getLayoutInflater().inflate(R.layout.tiankong_edittext, null);
        EditText etAnswer = (EditText) view.findViewById(R.id.et_answer);
        etAnswer.setHint("请输入 " + (position + 1) + " 答案");
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Navigation buttons forward a code and the current page to callBack: "1" for tv_before, "2"
     * for either next button, "3" for confirm. noteTv toggles the tips panel and its colors, and
     * isShowNote flips on every noteTv click.
     */
    @OnClick({R.id.tv_next1, R.id.tv_next2, R.id.tv_before, R.id.tv_confirm, R.id.rl_img, R.id.noteTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noteTv:
                if (!isShowNote && questionEntry.getQuestionTips() != null) {
                    contentTv.setVisibility(View.VISIBLE);
                    noteTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    noteTv.setBackgroundResource(R.drawable.green_circle_bg);
                } else if (questionEntry.getQuestionTitle() != null) {
                    contentTv.setVisibility(View.GONE);
                    noteTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                    noteTv.setBackgroundResource(R.drawable.green_circle_bg_solid_white);
                }
                isShowNote = !isShowNote;
                break;
            case R.id.tv_next1:
            case R.id.tv_next2:
                callBack.onClick("2", page);
                break;
            case R.id.tv_before:
                callBack.onClick("1", page);
                break;
            case R.id.tv_confirm:
                callBack.onClick("3", page);
                break;
            case R.id.rl_img:
                String url = "";
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(url);
                    startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(list)
                            .isFromTakePhoto(false)
                            .build());
                } else {
                    // The picker needs both storage and camera permission. If either is missing,
                    // PermissionUtils.permission is requested with code 0x101, and
                    // onRequestPermissionsResult continues from there.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startImg();
                    } else {
                        requestPermissions(PermissionUtils.permission, 0x101);
                    }

                }
                break;
        }
    }

    private void startImg() {
        // Opens a single-image picker with a camera option; the result comes back to
        // onActivityResult with code 0x100.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true)
                .start(QuestionFragment.this, 0x100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only for request 0x101 when the first two results are granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0x101) {
                startImg();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0x100) {
            // The picker returns paths under "select_result"; only the first is uploaded, since
            // the picker is single-select.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images == null) {
                return;
            }
            String path = images.get(0);
            upfile(path);
        }
    }

    /**
     * Uploaded image URLs, at most three, with an "add" marker at index 0 while there are fewer
     * than three. getImgUrlsStr strips the marker.
     */
    List<String> imgUrls = new ArrayList<>();//图片集地址

    void upfile(String imgurl) {
        File file = new File(imgurl);
        // Luban skips compression for files at or under 500 KB, and the filter leaves GIFs and
        // empty paths uncompressed. onSuccess receives the file to upload.
        Luban.with(requireContext()).load(file)
                .ignoreBy(500)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        //上传部分--先压缩后上传
                        HttpParams params = new HttpParams();
                        params.put("file", file);
                        OkGoUtils.post("upfile", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                                // Only code 200 adds value1 from the parsed reply; any other code
                                // leaves imgUrls and isDati unchanged.
                                if (entry.code == 200) {
                                    imgUrls.add(entry.value1);
                                    // Example: starting empty, u1 gives [add,u1]; u2 gives
                                    // [add,u1,u2], size 3, so no new marker; u3 gives four
                                    // entries, trimmed to the last three [u1,u2,u3]. Once the list
                                    // is full, the oldest URL is dropped first.
                                    if (imgUrls.size() > 3) {
                                        imgUrls = imgUrls.subList(imgUrls.size() - 3, imgUrls.size());
                                    }
                                    if (imgUrls.size() < 3) {
                                        imgUrls.add(0, "add");
                                    }
                                    multImgRcAdapter.setNewData(imgUrls);
                                    isDati = true;
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Upload failure only hides the loading dialog; compression errors
                                // are ignored in onError below.
                                hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                    }
                }).launch();
    }

    /**
     * Set by the text watcher, choice taps and uploads, and updated again inside getAnswer for the
     * current type. The host reads it through isDati().
     */
    boolean isDati;

    public boolean isDati() {
        return isDati;
    }

    /**
     * Builds {questionId, answer} and, for types "3", "9" and "10", adds practicePictures as a
     * JSON string of URLs. For types other than "2", answerCallBack is called once at the end. For
     * type "2" it is called from the WebView result, after this method has returned.
     */
    public void getAnswer(QuestionAnswerCallBack answerCallBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("questionId", questionEntry.questionId);
            switch (questionEntry.questionType) {
                case "1":
                case "5":
                    object.put("answer", questionChooseAdapter.getChoose());
                    break;
                case "4":
                    object.put("answer", questionChooseAdapter.getAllChoose());
                    break;
                case "2":
                    // 填空内容由网页中的 getTextareaData() 异步返回
                    tvQues.evaluateJavascript("javascript:getTextareaData()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            try {
                                JSONArray jsonArray = new JSONArray(value);
                                List mapList = new ArrayList();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", String.valueOf((jsonArray.get(i))));
                                    map.put("id", (i + 1) + "");
                                    mapList.add(map);
                                }
                                object.put("answer", GsonUtils.toJson(mapList));
                                isDati = true;
                                for (int i = 0; i < mapList.size(); i++) {
                                    Map mo = (Map) mapList.get(i);
                                    if (TextUtils.isEmpty((String) mo.get("name"))) {
                                        isDati = false;
                                        answerCallBack.onAnswerResult(object, isDati(), questionEntry.questionType);
                                        return;
                                    }
                                }
                                answerCallBack.onAnswerResult(object, isDati(), questionEntry.questionType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.d("question", value);
                        }
                    });
                    break;
                case "9":
                    // For type "9", non-empty text sets isDati here; empty text does not clear a
                    // flag already set by an upload.
                    object.put("answer", getEditValue());
                    object.put("practicePictures", GsonUtils.toJson(getImgUrlsStr()));
                    if (ObjectUtils.isNotEmpty(getEditValue())) {
                        isDati = true;
                    }
                    break;
                case "8":
                    object.put("answer", getEditValue());
                    break;
                case "3":
                case "10":
                    // Types "3" and "10" count as done once at least one image URL is stored,
                    // besides any text typed.
                    if (getImgUrlsStr().size() > 0) {
                        isDati = true;
                    }
                    object.put("answer", getEditValue());
                    object.put("practicePictures", GsonUtils.toJson(getImgUrlsStr()));
                    break;
                case "6":
                    object.put("answer", getLineData());
                    // Type "6" counts as done only when the left column order differs from
                    // orignalStr; an unchanged order leaves isDati as it was.
                    if (ObjectUtils.isNotEmpty(orignalStr) && !orignalStr.equals(GsonUtils.toJson(lineRcAdapter.getData()))) {
                        isDati = true;
                    }
                    break;
                case "7":
                    // Each form entry becomes {rightAnswer, id}, with an empty string when the
                    // entry has no formQuestionAnswer. Any non-empty list sets isDati, whatever
                    // the cells contain.
                    List<QuestionEntry> list = mFormQuestionAdapter.getFormData();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    List mapList = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("rightAnswer", !TextUtils.isEmpty(list.get(i).formQuestionAnswer) ? list.get(i).formQuestionAnswer : "");
                        map.put("id", list.get(i).id);
                        mapList.add(map);
                    }
                    object.put("answer", GsonUtils.toJson(mapList));
                    if (list.size() > 0) {
                        isDati = true;
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!"2".equals(questionEntry.questionType)) {
            answerCallBack.onAnswerResult(object, isDati(), questionEntry.questionType);
        }
    }


    private class TableQuestionInfo {
        ArrayList<String> s;//答案数组
    }

    private class TableQuestionDataClass {
        ArrayList<TableQuestionInfo> list;//答案list
    }

    /**
     * Pairs the columns by index into [{phraseA, phraseB}]. Example: left [b,a] and right [x,y]
     * give [{phraseA:b,phraseB:x},{phraseA:a,phraseB:y}]. Moves keep both lists the same length.
     */
    private String getLineData() {
        if (lineRcAdapter2 == null || lineRcAdapter == null) {
            return "";
        }
        List<String> dataList = lineRcAdapter.getData();
        List<String> dataList2 = lineRcAdapter2.getData();
        List<Map<String, String>> resultList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("phraseA", dataList.get(i));
            map.put("phraseB", dataList2.get(i));
            resultList.add(map);
        }
        return GsonUtils.toJson(resultList);
    }

    /**
     * For type "2", reads each et_answer child of etLlContainer into {name, id} with one-based
     * ids. For any other type, returns the plain text of etAnswer.
     */
    private String getEditValue() {
        if ("2".equals(questionEntry.questionType)) {
            List mapList = new ArrayList();
            for (int i = 0; i < etLlContainer.getChildCount(); i++) {
                EditText editText = (EditText) etLlContainer.getChildAt(i).findViewById(R.id.et_answer);
                HashMap<String, String> map = new HashMap<>();
                map.put("name", editText.getText().toString());
                map.put("id", "" + (i + 1));
                mapList.add(map);
            }
            String jsonString = GsonUtils.toJson(mapList);
            return jsonString;
        }

        return etAnswer.getText().toString();

    }

    /**
     * True when every et_answer under etLlContainer has text, and also when there are no children.
     */
    private boolean isMultEtAllFilled() {
        for (int i = 0; i < etLlContainer.getChildCount(); i++) {
            EditText editText = (EditText) etLlContainer.getChildAt(i).findViewById(R.id.et_answer);
            if (ObjectUtils.isEmpty(editText.getText().toString())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns a new list of the uploaded URLs in their stored order, without the "add" marker.
     */
    public List<String> getImgUrlsStr() {
        List<String> imgList = new ArrayList<>();
        for (String s : imgUrls) {
            if (!s.equals("add")) {
                imgList.add(s);
            }
        }
        return imgList;
    }

    /**
     * EventBus registration is on through isBindEventBusHere, but received events are ignored
     * here.
     */
    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
     * type is "1", "2" or "3" as sent by onViewClicked, and page is this fragment's zero-based
     * position.
     */
    public interface CallBack {
        void onClick(String type, int page);
    }
}
