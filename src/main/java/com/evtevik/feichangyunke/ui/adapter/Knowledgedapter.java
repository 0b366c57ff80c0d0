/*
 * RecyclerView adapter for KnowledgeEntry rows showing tkName, which reports taps to one OnClick
 * listener by adapter position. The list is set only through refresh; before that it is null and
 * the adapter reports zero items.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 知识点列表：每行显示 tkName，点击回调行号。
 */
public class Knowledgedapter extends RecyclerView.Adapter<Knowledgedapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<KnowledgeEntry> list;

    public Knowledgedapter(Context context, int screenWidth) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the list last passed to refresh, or null before the first call.
     */
    public List<KnowledgeEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_knowledge, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).tkName);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so it
                // stays correct after rows move. NO_POSITION, for a row being removed or not yet
                // laid out, is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-checked so the RecyclerView can be attached before refresh is called.
        return list == null ? 0 : list.size();
    }

    /**
     * 替换整个列表（保留调用方的引用）。
     */
    public void refresh(List<KnowledgeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
