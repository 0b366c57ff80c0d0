/*
 * Renders one form question as string segments: plain segments are shown as text, while a segment
 * such as {12} becomes a tappable picker for answer slot 12. A slot's choices and saved selections
 * come from the FormAnswerInfo whose same-answer id list contains that slot id. Each pick writes
 * the choice index into that info's select map and records the chosen text in formAnswer, which
 * getFormData returns to the caller. The font size follows the column count.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FormAnswerEntity;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ArrayList<FormAnswerEntity.FormAnswerInfo> answerEntity;
    List<QuestionEntry> formAnswer = new ArrayList<>();

    int columnNum;
    float fontSize;

    public FormQuestionAdapter(int layoutResId, List<String> data, ArrayList<FormAnswerEntity.FormAnswerInfo> answerEntity, int columnNum) {
        super(layoutResId, data);
        this.answerEntity = answerEntity;
        this.columnNum = columnNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        Map<Integer, Integer> selectOption = new HashMap<>();
        // Matches a whole segment of braces around digits; "{}" also matches, and the parseInt
        // below then throws NumberFormatException.
        boolean isOption = RegexUtils.isMatch("[{]\\d*[}]", item);
        if (isOption) {
            baseViewHolder.setText(R.id.tvChoice, "请选择");
            baseViewHolder.setGone(R.id.tvChoice, true);
            baseViewHolder.setGone(R.id.text, false);
            int questionId = Integer.parseInt(item.replace("{", "").replace("}", ""));
            ArrayList<String> answer = new ArrayList<>();
            // When several infos list this id, the last one wins; when none does, answer stays
            // empty and selectOption stays the new empty map.
            for (int i = 0; i < answerEntity.size(); i++) {
                for (int j = 0; j < answerEntity.get(i).getSameAnswerIdList().size(); j++) {
                    if (questionId == answerEntity.get(i).getSameAnswerIdList().get(j)) {
                        answer = (ArrayList<String>) answerEntity.get(i).getAnswerList();
                        selectOption = answerEntity.get(i).getSelectList();
                    }
                }
            }
            Integer savedSelect = selectOption.get(questionId);
            // -1 marks a slot with no choice; any other value indexes answer, which restores an
            // earlier pick when the row is bound again.
            if (savedSelect != null && savedSelect != -1) {
                baseViewHolder.setText(R.id.tvChoice, answer.get(savedSelect));
            }
            ArrayList<String> finalAnswer = answer;
            Map<Integer, Integer> finalSelectOption = selectOption;
            ((TextView) baseViewHolder.getView(R.id.tvChoice)).setOnClickListener(view ->
                    MyDialog.showFormQuestionDialog(mContext, finalAnswer, getLabelHighLightPosition(finalSelectOption), select -> {
                        baseViewHolder.setText(R.id.text, finalAnswer.get(select));
                        baseViewHolder.setText(R.id.tvChoice, finalAnswer.get(select));
                        //将答案保存到selectlist
                        finalSelectOption.put(questionId, select);
                        // Earlier entries for this slot id are dropped before the new choice is
                        // added.
                        for (int i = 0; i < formAnswer.size(); i++) {
                            if (formAnswer.get(i).id.equals(String.valueOf(questionId))) {
                                formAnswer.remove(i);
                            }
                        }
                        QuestionEntry entry = new QuestionEntry();
                        entry.id = String.valueOf(questionId);
                        entry.formQuestionAnswer = finalAnswer.get(select);
                        formAnswer.add(entry);
                    }));
        } else {
            baseViewHolder.setGone(R.id.text, true);
            baseViewHolder.setGone(R.id.tvChoice, false);
            baseViewHolder.setText(R.id.text, item);
        }
        // Four-column layouts use 11 and any other column count uses 14, in the scaled units that
        // TextView.setTextSize(float) takes.
        if (columnNum != 4) {
            fontSize = 14;
        } else {
            fontSize = 11;
        }
        ((TextView) baseViewHolder.getView(R.id.tvChoice)).setTextSize(fontSize);
        ((TextView) baseViewHolder.getView(R.id.text)).setTextSize(fontSize);
    }

    /**
     * Collects the map's values in iteration order, skipping -1; for example {3=1, 5=-1, 7=0}
     * gives [1, 0] when iterated in that order.
     */
    private ArrayList<Integer> getLabelHighLightPosition(Map<Integer, Integer> selectList) {
        ArrayList<Integer> selectPosition = new ArrayList<>();
        for (int i = 0; i < selectList.values().size(); i++) {
            int selectItem = (Integer) selectList.values().toArray()[i];
            if (selectItem != -1) {
                selectPosition.add(selectItem);
            }
        }
        return selectPosition;
    }

    public List<QuestionEntry> getFormData() {
        return formAnswer;
    }
}
