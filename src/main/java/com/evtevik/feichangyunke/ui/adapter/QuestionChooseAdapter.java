/*
 * Shows the options of one choice question and reports taps by position; it never changes
 * selection itself. The caller flips isCheck on entries in the list it passed to refresh, then
 * rebinds, and the row colors follow isCheck. getChoose or getAllChoose later read the checked ids
 * back from that same list.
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
import com.evtevik.feichangyunke.bean.QuestionEntry;

import java.util.List;

/**
 * 选择题选项：name 按 HTML 显示，isCheck 的选项高亮；选中规则（单选/多选）由调用方在 onClick 里改 isCheck。
 */
public class QuestionChooseAdapter extends RecyclerView.Adapter<QuestionChooseAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<QuestionEntry> list;

    public QuestionChooseAdapter(Context context, int screenWidth) {
        // Kept for the color lookups in onBindViewHolder.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<QuestionEntry> getList() {
        return list;
    }

    /**
     * 单选的答案：第一个选中项的 id，没有选中时为 ""。
     */
    public String getChoose() {
        if (list != null) {
            for (QuestionEntry entry : list) {
                if (entry.isCheck) {
                    return entry.id;
                }
            }
        }
        return "";
    }

    /**
     * 多选的答案：所有选中项的 id 按顺序用 "," 连接，没有选中时为 ""。
     */
    public String getAllChoose() {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (QuestionEntry entry : list) {
                if (entry.isCheck) {
                    // The comma goes before every id except the first, so checked ids 3 and 7 give
                    // "3,7".
                    sb.append(sb.length() > 0 ? "," : "").append(entry.id);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_question_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        QuestionEntry entry = list.get(position);
        // A null name is shown as empty text.
        holder.tvOption.setText(Html.fromHtml(entry.name == null ? "" : entry.name));
        // Background and text color are both set on every bind, so a recycled row never keeps
        // another option's checked look.
        holder.tvOption.setBackgroundResource(entry.isCheck ? R.drawable.bg_f3d8ff_50 : R.drawable.bg_f5f6f8_50);
        holder.tvOption.setTextColor(ContextCompat.getColor(context, entry.isCheck ? R.color.app_theme_color : R.color.color_33));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; taps that arrive while an update is pending
                // (NO_POSITION) are dropped.
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<QuestionEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }
}
