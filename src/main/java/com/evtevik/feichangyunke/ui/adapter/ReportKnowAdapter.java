/*
 * Lists ReportEntry records in a RecyclerView, one row per knowledge item, showing its name, a
 * formatted accuracy label and a progress value. Data arrives through refresh, which keeps the
 * caller's list by reference; add, remove and clear then change that same list and notify the
 * adapter. onBindViewHolder derives the progress from the same percentage string it displays. A
 * click callback can be stored, but the rows shown here attach no click handler.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;

import java.math.BigDecimal;
import java.util.List;

public class ReportKnowAdapter extends RecyclerView.Adapter<ReportKnowAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<ReportEntry> list;
    private OnClick onItemClickListener;

    public ReportKnowAdapter(Context context, int screenWidth) {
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

    /**
     * Skips negative positions, a null list and a position equal to the size. Otherwise it removes
     * the item and notifies the removal plus the shifted rows after it, for example positions 1 to
     * 3 when removing index 1 from five items.
     */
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

    /**
     * Declared static, so holders hold no reference to the adapter; the three views are filled in
     * by ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.pb)
        BGAProgressBar pb;

        @BindView(R.id.tv_tips)
        TextView tvTips;

    }

    @NonNull
    @Override
    public ReportKnowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_report_know, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportEntry obj = list.get(position);
        holder.tvTitle.setText(obj.tkName);
        // The raw percentage string, including its percent sign, is placed into the label
        // unchanged.
        holder.tvTips.setText(String.format("正确率:%s", obj.knowledgePercentage));
        // The percent sign is stripped before parsing. For example, "85.5%" becomes "85.5", and
        // intValue truncates that to 85 for setProgress. Text that is not a plain number after
        // stripping makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(obj.knowledgePercentage.replace("%", ""));
        holder.pb.setProgress(bigDecimal.intValue());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ReportEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires refresh to have stored a list first, since it appends directly to that list.
     */
    public void add(List<ReportEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }
}
