/*
 * Shows message entries in a RecyclerView and reports row taps and delete taps by position to a
 * single OnClick listener. The caller supplies data through refresh or add, and can drop one row
 * with remove, typically from onDel. The list is kept by reference, not copied, so getList returns
 * the same object the adapter draws from. Update timestamps are shown as dates through getTime.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 消息列表：标题、内容、日期和删除按钮；点行回调 onClick，点删除回调 onDel。
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<MsgHomeEntry> list;

    public MsgListAdapter(Context context, int screenWidth) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MsgHomeEntry> getList() {
        return list;
    }

    /**
     * Calls on a null list or with an out-of-range position are ignored. After the removal the
     * rows below shift up, so they are rebound. For example, with 5 rows and position 1, the size
     * becomes 4 and rows 1 to 3 are refreshed.
     */
    public void remove(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_msg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MsgHomeEntry item = list.get(position);
        holder.tvTitle.setText(item.msgTitle);
        holder.tvContent.setText(item.msgContent);
        holder.tvTime.setText(getTime(item.updateTime));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read at tap time instead of being captured at bind time, because
                // remove shifts rows without always rebinding them. NO_POSITION means the row is
                // leaving or an update is pending, so the tap is dropped.
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(pos);
                }
            }
        });
        holder.tvDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onDel(pos);
                }
            }
        });
    }

    /**
     * 时间戳（超过 10 位为毫秒，否则为秒）转成 yyyy-MM-dd；不是数字时原样显示。
     */
    private String getTime(String updateTime) {
        // "1234567890" has 10 characters, so it is taken as seconds and becomes 1234567890000 ms.
        // A 13-digit value is used as milliseconds unchanged. Null or non-numeric input throws and
        // is returned as given.
        try {
            long time = Long.parseLong(updateTime);
            return DateUtils.formatDate(updateTime.length() > 10 ? time : time * 1000);
        } catch (Exception e) {
            return updateTime;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list reference and redraws everything; passing null shows an empty list.
     */
    public void refresh(List<MsgHomeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so refresh must have set a mutable list first.
     */
    public void add(List<MsgHomeEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the adapter position read at tap time.
     */
    public interface OnClick {
        void onClick(int position);

        void onDel(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvDel;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDel = itemView.findViewById(R.id.tv_del);
        }
    }
}
