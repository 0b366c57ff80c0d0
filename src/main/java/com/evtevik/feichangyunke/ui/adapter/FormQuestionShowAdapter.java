/*
 * Renders one form question as string segments for display only, always showing R.id.text and
 * hiding the picker. A {id} segment is replaced by the right answer of the FormQuestionInfo with
 * the matching id, drawn in that info's color when one is given. Plain segments are shown as they
 * are.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FormQusetionEntity;

import java.util.ArrayList;
import java.util.List;

public class FormQuestionShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ArrayList<FormQusetionEntity.FormQuestionInfo> showData;
    int columnNum;
    float fontsize;

    public FormQuestionShowAdapter(int layoutResId, List<String> data, ArrayList<FormQusetionEntity.FormQuestionInfo> showData, int columnNum) {
        super(layoutResId, data);
        this.showData = showData;
        this.columnNum = columnNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setGone(R.id.text, true);
        baseViewHolder.setGone(R.id.tvChoice, false);
        boolean isOption = RegexUtils.isMatch("[{]\\d*[}]", item);
        // A matched slot returns right away, so the font size below is applied only to plain
        // segments and to slots with no matching info; "{}" makes the parseInt throw
        // NumberFormatException.
        if (isOption) {
            int questionId = Integer.parseInt(item.replace("{", "").replace("}", ""));
            for (int i = 0; i < showData.size(); i++) {
                if (String.valueOf(questionId).equals(showData.get(i).getId())) {
                    baseViewHolder.setText(R.id.text, showData.get(i).getRightAnswer());
                    if (!(showData.get(i).getColor().isEmpty())) {
                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // does not recognise.
                        baseViewHolder.setTextColor(R.id.text, Color.parseColor(showData.get(i).getColor()));
                    }
                    return;
                }
            }
        } else {
            baseViewHolder.setText(R.id.text, item);
        }
        // Four-column layouts use 11 and any other column count uses 14.
        if (columnNum != 4) {
            fontsize = 14;
        } else {
            fontsize = 11;
        }
        ((TextView) baseViewHolder.getView(R.id.text)).setTextSize(fontsize);
    }
}
