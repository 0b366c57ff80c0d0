/*
 * Shows ReportInfoType entries as selectable text chips in a RecyclerView and passes the tapped
 * row's position to a callback. The caller hands over data with refresh, which keeps the given
 * list by reference. The caller can then append with add, or shrink the list with remove and
 * clear. Each of these calls notifies the adapter so the rows rebind. onBindViewHolder reads each
 * entry's name and check flag to choose one of two styles.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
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
import com.evtevik.feichangyunke.bean.ReportInfoType;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class ReportInfoAdapter extends RecyclerView.Adapter<ReportInfoAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<ReportInfoType> list;
    private OnClick onItemClickListener;

    public ReportInfoAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ReportInfoType> getList() {
        return list;
    }

    /**
     * Returns early on a negative position, a null list or a position equal to the size. For
     * example, with five items, remove(2) drops the third item. It then marks positions 2 and 3 as
     * changed (count 4 - 2 = 2), so those rows rebind and their click listeners pick up the
     * shifted positions.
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

    /**
     * Empties the stored list in place, which is the same list object the caller passed to
     * refresh.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_info)
        TextView tv_info;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_reportinfo, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportInfoType obj = list.get(position);
        holder.tv_info.setText(obj.getName());
        // Both branches set text color and background together, so a recycled view never keeps the
        // other entry's style.
        if (obj.isCheck()) {
            holder.tv_info.setTextColor(ContextCompat.getColor(context, R.color.color_822887));
            holder.tv_info.setBackgroundResource(R.drawable.bg_f3d8ff_50_2);
        } else {
            holder.tv_info.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_info.setBackgroundResource(R.drawable.bg_f5f6f8_50);
        }
        // The handler captures the position at bind time and forwards it to the callback, so
        // setOnItemClickListener must have been called before a tap arrives.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ReportInfoType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by refresh, so refresh must have supplied a list first; the whole
     * list is then redrawn.
     */
    public void add(List<ReportInfoType> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnClick {
        void onClick(int position);
    }
}
