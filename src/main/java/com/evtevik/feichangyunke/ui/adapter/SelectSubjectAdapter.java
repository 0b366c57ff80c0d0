/*
 * Lets the user pick one WrongTopic subject from a RecyclerView of text chips. Each entry's check
 * flag is the selection state that the adapter shows, changes and reports. A tap notifies the
 * optional callback, clears every flag, toggles the tapped entry and redraws all rows. getSelected
 * and setSelected read and preset that state. Data comes from refresh, which keeps the caller's
 * list by reference.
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
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<WrongTopic> list;
    private OnClick onItemClickListener;

    public SelectSubjectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongTopic> getList() {
        return list;
    }

    /**
     * Ignores negative positions, a null list and a position equal to the size. It then notifies
     * the removal and the rows after it, so their captured positions are rebound.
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
        WrongTopic obj = list.get(position);
        holder.tv_info.setText(obj.getSubjectName());
        // The flag is captured at bind time, so the click toggles relative to the state the row
        // was last drawn with.
        boolean tag = obj.isCheck();
        if (obj.isCheck()) {
            holder.tv_info.setTextColor(ContextCompat.getColor(context, R.color.color_822887));
            holder.tv_info.setBackgroundResource(R.drawable.bg_f3d8ff_50);
        } else {
            holder.tv_info.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            holder.tv_info.setBackgroundResource(R.drawable.bg_f5f6f8_50);
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The callback is optional here and runs before the selection changes, so inside
                // it getSelected still returns the previous choice.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
                // Clearing every flag before setting one keeps at most one entry selected. Tapping
                // a selected row leaves none selected, because !tag is false; tapping an
                // unselected row selects only that row.
                clearSelected();
                obj.setCheck(!tag);
                // A full redraw is needed because clearSelected may have changed rows other than
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    void clearSelected() {
        for (WrongTopic topic : list) {
            topic.setCheck(false);
        }
    }

    /**
     * Returns the first entry whose flag is set, or null when nothing is selected or the list is
     * empty.
     */
    public WrongTopic getSelected() {
        for (WrongTopic topic : list) {
            if (topic.isCheck()) {
                return topic;
            }
        }
        return null;
    }

    /**
     * Sets the flag only on the first entry with a matching subject id. It clears no other flags
     * and calls no notify method, so the change appears when rows are next bound, for example
     * after refresh.
     */
    public void setSelected(WrongTopic topic) {
        if (topic == null) {
            return;
        }
        for (WrongTopic topic1 : list) {
            if (topic1.getSubjectId().equals(topic.getSubjectId())) {
                topic1.setCheck(true);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the given list itself; selection flags changed here are therefore visible through the
     * caller's list too.
     */
    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by refresh, which must have run first.
     */
    public void add(List<WrongTopic> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }
}
