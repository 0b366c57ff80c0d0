/*
 * Draws a chapter list in which each non-final chapter can open its children inline beneath its
 * title row. Open state is kept by tcId in expanded, so it survives rebinds. A row counts as open
 * only when its id is in that set and its child list is non-null. Expanding adds the id and asks
 * the caller, through onExpand, to fill item.list and refresh the row. Collapsing removes the id
 * and rebinds the row directly. refresh resets all open state.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 章节练习目录：末级章节（isLastStage 为 "1"）点击回调 onClick；其它章节点击展开（onExpand，由调用方
 * 加载子章节放进 list）或收起，子章节显示在行下方，点击回调 onChildClick(子章节 tcId)。
 */
public class PracticeZhangJieAdapter extends RecyclerView.Adapter<PracticeZhangJieAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<PracticeZJEntry> list;
    /** 已展开的章节 tcId */
    private final Set<String> expanded = new HashSet<>();

    public PracticeZhangJieAdapter(Context context, String tk_type) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PracticeZJEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_zhangjie, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PracticeZJEntry item = list.get(position);
        // Final chapters have no children: no arrow, never open, and a tap goes to onClick
        // instead.
        final boolean isLast = "1".equals(item.isLastStage);
        // Until the caller has filled item.list, a row whose id is already in expanded still draws
        // closed.
        final boolean isOpen = !isLast && item.list != null && expanded.contains(item.tcId);
        holder.tvName.setText(item.tcName);
        holder.ivArrow.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.ivArrow.setImageResource(isOpen ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
        // Holders are recycled, so child rows from an earlier binding must be removed before new
        // ones are added.
        holder.llChild.removeAllViews();
        holder.llChild.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (isOpen) {
            for (final PracticeZJEntry child : item.list) {
                View row = inflater.inflate(R.layout.item_zhangjie_child, holder.llChild, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(child.tcName);
                row.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickListener != null) {
                            // Children report their tcId rather than a position, since they are
                            // not adapter items.
                            onItemClickListener.onChildClick(child.tcId);
                        }
                    }
                });
                holder.llChild.addView(row);
            }
        }
        holder.rlTitle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // isLast and isOpen are the values captured at the last bind. Collapsing rebinds
                // the row here, which installs a fresh listener; expanding relies on the caller to
                // rebind.
                if (isLast) {
                    onItemClickListener.onClick(pos);
                } else if (isOpen) {
                    expanded.remove(item.tcId);
                    notifyItemChanged(pos);
                } else {
                    expanded.add(item.tcId);
                    // The id is marked before the callback so that, once the caller loads the
                    // children and notifies, the row binds open.
                    onItemClickListener.onExpand(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<PracticeZJEntry> list) {
        this.list = list;
        // Ids from the old list are dropped, so the new list starts fully closed.
        expanded.clear();
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);

        void onChildClick(String tcId);

        void onExpand(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rlTitle;
        TextView tvName;
        ImageView ivArrow;
        LinearLayout llChild;

        ViewHolder(View itemView) {
            super(itemView);
            rlTitle = itemView.findViewById(R.id.rl_title);
            tvName = itemView.findViewById(R.id.tv_name);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            llChild = itemView.findViewById(R.id.ll_child);
        }
    }
}
