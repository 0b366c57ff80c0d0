/*
 * Draws one numbered cell per ReportEntry question. The look depends on a mode string set with
 * setType and on each entry's isCorrect and isCheck flags. In mode "1", a cell shows only its
 * number, outlined by correctness. In any other mode, a second text view shows either the score or
 * a pending label, and unchecked cells use a grey style with smaller text. The list is supplied by
 * refresh and mutated by add, remove and clear, each of which notifies the adapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;

import java.util.List;

public class ReprotQuesAdapter extends RecyclerView.Adapter<ReprotQuesAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<ReportEntry> list;
    private OnClick onItemClickListener;
    /**
     * Compared against "1" on every bind, so setType must be called before the first row binds.
     */
    String type;

    public ReprotQuesAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ReportEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null || position == getList().size()) {
            return;
        }

        list.remove(position);

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvInfo is only assigned by ButterKnife.bind, so the default size must be read after it.
         * The value is in pixels, which is why it is restored with COMPLEX_UNIT_PX.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTextSize = tvInfo.getTextSize();
        }

        final float defaultTextSize;

        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_count)
        TextView tvCount;

    }

    @NonNull
    @Override
    public ReprotQuesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_reprotques, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportEntry obj = list.get(position);
        // Mode "1" uses only isCorrect: a value of "1" selects the first outlined style, and any
        // other value selects the second.
        if (type.equals("1")) {
            if (obj.isCorrect.equals("1")) {
                holder.tvInfo.setBackgroundResource(R.drawable.bg_069f0b_50_kx);
                holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.color_069f0b));
            } else {
                holder.tvInfo.setBackgroundResource(R.drawable.bg_e12d2d_50_kx);
                holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.color_e12d2d));
            }
            // Evaluated left to right, so the number is added before the string concatenation. For
            // position 0 this gives 1 + "" = "1", not "01".
            holder.tvInfo.setText(position + 1 + "");
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvInfo.setText((position + 1) + "");
            holder.tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            holder.tvCount.setVisibility(View.VISIBLE);
            // Only the string "1" counts as checked; any other value falls through to the grey
            // pending style.
            if (obj.isCheck.equals("1")) {
                if (obj.isCorrect.equals("1")) {
                    holder.tvInfo.setBackgroundResource(R.drawable.bg_069f0b_50);
                    holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.white));

                } else {
                    holder.tvInfo.setBackgroundResource(R.drawable.bg_e12d2d_50_kx);
                    holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.color_e12d2d));
                }
                // The score is concatenated with a fixed suffix, so a score of 8 shows as 8
                // followed by that suffix.
                holder.tvCount.setText(obj.score + "分");
            } else {
                holder.tvInfo.setBackgroundResource(R.drawable.bg_999999_50_kx);
                holder.tvInfo.setText("待批改");
                // Only this branch shrinks the text size and only the type-"1" branch hides tvCount;
                // both are restored at the start of the non-"1" branch when a view is rebound.
                holder.tvInfo.setTextSize(10);
                holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                // Because the pending label replaces the number in tvInfo, the one-based question
                // index moves here; position 2 shows 3.
                holder.tvCount.setText(String.format("第%d题", (position + 1)));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list itself, so later remove and clear calls also change the caller's
     * list.
     */
    public void refresh(List<ReportEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<ReportEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnClick {
        void onClick(int position);
    }
}
