/*
 * Colors the options of an answered question for the solution view; rows take no taps. setAnswer
 * stores the user's answer as a list of option ids and the correct answer as letters.
 * onBindViewHolder matches the correct letter by row position and the user's choice by answer_id.
 * setAnswer does not redraw anything, so its values appear on the next bind; it belongs before
 * refresh or a notify.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ResolveEntry;

import java.util.Arrays;
import java.util.List;

/**
 * 解析页的选项（只读）：第 i 个选项的字母是 A+i，字母在正确答案里的标绿；我选了（answer_id 在
 * "," 分隔的我的答案里）但不正确的标红。
 */
public class QuestionResolveChooseAdapter extends RecyclerView.Adapter<QuestionResolveChooseAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ResolveEntry> list;
    /**
     * Empty until setAnswer is called, so no row counts as chosen before then.
     */
    private List<String> myAnswers = Arrays.asList();
    private String correctLetters = "";

    public QuestionResolveChooseAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * @param myAnswer       我的答案，选项 id 用 "," 分隔
     * @param correctLetters 正确答案的选项字母，如 "AC"
     */
    public void setAnswer(String myAnswer, String correctLetters) {
        // Splitting on "," turns "12,15" into ["12", "15"]. Ids are compared as exact strings, so
        // a space after a comma would not match.
        this.myAnswers = Arrays.asList((myAnswer == null ? "" : myAnswer).split(","));
        this.correctLetters = correctLetters == null ? "" : correctLetters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_question_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResolveEntry entry = list.get(position);
        // 'A' + position is an int char code, which indexOf(int) looks up. Position 2 gives 'C',
        // so with "AC" rows 0 and 2 are correct.
        boolean isCorrect = correctLetters.indexOf('A' + position) >= 0;
        boolean isMine = myAnswers.contains(entry.answer_id);
        holder.tvOption.setText(Html.fromHtml(entry.answer_name == null ? "" : entry.answer_name));
        // Correct takes precedence over mine: a right choice is green, a wrong choice red, and
        // anything else neutral.
        if (isCorrect) {
            holder.tvOption.setBackgroundResource(R.drawable.bg_069f0b_50_kx);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_069f0b));
        } else if (isMine) {
            holder.tvOption.setBackgroundResource(R.drawable.bg_e12d2d_50_kx);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_e12d2d));
        } else {
            holder.tvOption.setBackgroundResource(R.drawable.bg_f5f6f8_50);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ResolveEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }
}
