/*
 * Shows help-center entries in a RecyclerView, one row per entry with its title rendered from
 * HTML, and reports row taps to a listener by position. The list belongs to the caller: refresh
 * stores the reference, add appends to it, and remove and clear change it in place. Each of these
 * is followed by the matching RecyclerView notification. setOnItemClickListener must be called
 * before any row is tapped, because the click handler calls the listener with no check.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HelpCenterInfoEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class HelpCenterInfoAdapter extends RecyclerView.Adapter<HelpCenterInfoAdapter.ViewHolder> {

    private List<HelpCenterInfoEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private OnClick onItemClickListener;

    public HelpCenterInfoAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public List<HelpCenterInfoEntry> getList() {
        return list;
    }

    /**
     * Removes one entry and shifts the rows after it. For example, with 5 entries, remove(1)
     * notifies a removal at 1 and then a range change of (1, 3), so rows 1–3 rebind and their
     * click handlers capture their new positions. A position equal to the size is ignored.
     */
    public void remove(int position) {
        if (position < 0) return;
        if(list != null && position != getList().size()) {
            list.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, (getList().size() - position));
        }

    }

    public void clear() {
        if(list != null) {
            this.list.clear();
            this.notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_helpcenterinfo, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HelpCenterInfoEntry item = list.get(position);
        // title is parsed as HTML, so its tags become styling rather than visible text.
        viewHolder.tv_info.setText(Html.fromHtml(item.title));
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's later edits show up at the
     * next notification.
     */
    public void refresh(List<HelpCenterInfoEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<HelpCenterInfoEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_info)
        TextView tv_info;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
