/*
 * Renders one quiz question and collects its answer, leaving paging to the host.
 * initViewsAndEvents reads the question, count and max from the arguments and picks the
 * prev/next/submit buttons by position. It builds the answer UI by type: an option list for single
 * and multiple choice, one input per blank for fill-in, or a free text box. The host reads the
 * result through isDati and getAnswer, which both go through answer(). Button taps are reported
 * through the CallBack, which must be set with setCallBack before any tap.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.ui.adapter.QuestionChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识闯关的一道题（args question, count, max）：1 选择、4 多选、2 填空（每个空一个输入框）、3 问答。
 * 翻页与提交交给 CallBack："1" 上一题，"2" 下一题，"3" 提交。
 */
public class QuestionZSFragment extends BaseFragment implements View.OnClickListener {

    QuestionEntry questionEntry;
    int page;//第几位
    int max;//总共位
    /**
     * onClick calls this without a check, so it must be set before the buttons can be tapped.
     */
    CallBack callBack;

    QuestionChooseAdapter questionChooseAdapter;
    EditText etAnswer;
    LinearLayout etLlContainer;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question_zs;
    }

    @Override
    protected void initViewsAndEvents() {
        page = getArguments().getInt("count");
        max = getArguments().getInt("max");
        questionEntry = (QuestionEntry) getArguments().getSerializable("question");
        View v = getView();
        etAnswer = v.findViewById(R.id.et_answer);
        etLlContainer = v.findViewById(R.id.etLlContainer);
        // 最后一题只显示提交，第一题只显示下一题，中间显示上一题/下一题
        v.findViewById(R.id.tv_confirm).setVisibility(page == max - 1 ? View.VISIBLE : View.GONE);
        // With a single question (max 1), page 0 is also the last, so only submit shows; tv_next1
        // needs page 0 and not the last.
        v.findViewById(R.id.tv_next1).setVisibility(page == 0 && page != max - 1 ? View.VISIBLE : View.GONE);
        // For example, with max 5: page 0 shows tv_next1, pages 1 to 3 show this row, and page 4
        // shows tv_confirm.
        v.findViewById(R.id.ll).setVisibility(page > 0 && page != max - 1 ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.tv_next1, R.id.tv_next2, R.id.tv_before, R.id.tv_confirm}) {
            v.findViewById(id).setOnClickListener(this);
        }

        String type = questionEntry.questionType;
        // A null body is treated as empty, both for counting blanks and for display.
        String body = questionEntry.questionBody == null ? "" : questionEntry.questionBody;
        RecyclerView rvChoose = v.findViewById(R.id.rv_choose);
        if ("1".equals(type) || "4".equals(type)) {
            // Created only for types 1 and 4; it stays null for other types, and answer() uses it
            // only for those two.
            questionChooseAdapter = new QuestionChooseAdapter(mContext, mScreenWidth);
            questionChooseAdapter.setOnItemClickListener(new QuestionChooseAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    List<QuestionEntry> list = questionChooseAdapter.getList();
                    // 多选切换选中；单选先全部取消再选中
                    if ("4".equals(questionEntry.questionType)) {
                        // The checked state is stored on the option entries returned by getList,
                        // not in the adapter.
                        list.get(position).isCheck = !list.get(position).isCheck;
                    } else {
                        for (QuestionEntry entry : list) {
                            entry.isCheck = false;
                        }
                        list.get(position).isCheck = true;
                    }
                    questionChooseAdapter.notifyDataSetChanged();
                }
            });
            rvChoose.setAdapter(questionChooseAdapter);
            // A question with null options shows an empty list.
            questionChooseAdapter.refresh(questionEntry.questionAnswer == null ? new ArrayList<>() : questionEntry.questionAnswer);
        } else {
            rvChoose.setVisibility(View.GONE);
        }
        if ("2".equals(type)) {
            etAnswer.setVisibility(View.GONE);
            // 每个 {n} 或一段 5 个以上的下划线是一个空
            int count = RegexUtils.getMatches("[{]\\d*[}]", body).size();
            if (count == 0) {
                // Without braces, runs of five or more underscores are counted instead. At least
                // one input is always added, even when the body has no blank marker.
                count = Math.max(1, RegexUtils.getMatches("_{5,}", body).size());
            }
            for (int i = 0; i < count; i++) {
                View item = getLayoutInflater().inflate(R.layout.tiankong_edittext, etLlContainer, false);
                ((EditText) item.findViewById(R.id.et_answer)).setHint("请输入 " + (i + 1) + " 答案");
                etLlContainer.addView(item);
            }
            // Brace placeholders are shown as six underscores in the HTML; underscore blanks are
            // left as they are.
            body = body.replaceAll("[{]\\d*[}]", "______");
        } else {
            etLlContainer.setVisibility(View.GONE);
            etAnswer.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        }
        WebView tvQues = v.findViewById(R.id.tv_ques);
        // The body is rendered as HTML with no base URL.
        tvQues.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }

    /**
     * 当前作答：1 选中的 id，4 选中的全部 id，2 [{name, id:"1".."n"}] 的 JSON 字符串，3 文字
     */
    private String answer() {
        // Before the view exists, or without a question, the answer is empty, so isDati reports
        // false.
        if (questionEntry == null || getView() == null) {
            return "";
        }
        switch (questionEntry.questionType) {
            case "1":
                return questionChooseAdapter.getChoose();
            case "4":
                return questionChooseAdapter.getAllChoose();
            case "2":
                // Two blanks filled with "a" and "b" give objects with name "a" and id "1", then
                // name "b" and id "2". An empty blank still yields an object with an empty name.
                List mapList = new ArrayList();
                for (int i = 0; i < etLlContainer.getChildCount(); i++) {
                    EditText editText = etLlContainer.getChildAt(i).findViewById(R.id.et_answer);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", editText.getText().toString());
                    map.put("id", (i + 1) + "");
                    mapList.add(map);
                }
                return GsonUtils.toJson(mapList);
            // Type 3 and any other type return the free text.
            default:
                return etAnswer.getText().toString();
        }
    }

    /**
     * 是否已作答（填空题要每个空都填了）
     */
    public boolean isDati() {
        // Fill-in is checked blank by blank, because answer() returns a non-empty JSON array even
        // when every blank is empty.
        if (questionEntry != null && "2".equals(questionEntry.questionType) && etLlContainer != null) {
            for (int i = 0; i < etLlContainer.getChildCount(); i++) {
                EditText editText = etLlContainer.getChildAt(i).findViewById(R.id.et_answer);
                if (TextUtils.isEmpty(editText.getText())) {
                    return false;
                }
            }
        }
        // For every other type, answered means answer() is non-empty.
        return !TextUtils.isEmpty(answer());
    }

    /**
     * {questionId, answer}
     */
    public Object getAnswer() {
        JSONObject object = new JSONObject();
        try {
            // Reads the question from the arguments rather than the field. If the view is not
            // built yet, answer() gives "".
            QuestionEntry entry = (QuestionEntry) getArguments().getSerializable("question");
            object.put("questionId", entry.questionId);
            String answer = answer();
            object.put("answer", answer == null ? "" : answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MLog.e(object.toString());
        // Returned as a JSONObject typed as Object, so the caller must cast it.
        return object;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next1:
            case R.id.tv_next2:
                // Both next buttons report "2". The host also receives this page's index so it can
                // move relative to it.
                callBack.onClick("2", page);
                break;
            case R.id.tv_before:
                callBack.onClick("1", page);
                break;
            case R.id.tv_confirm:
                callBack.onClick("3", page);
                break;
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * action "1" 上一题，"2" 下一题，"3" 提交；page 是发出方的页码（从 0 开始）
     */
    public interface CallBack {
        void onClick(String action, int page);
    }
}
