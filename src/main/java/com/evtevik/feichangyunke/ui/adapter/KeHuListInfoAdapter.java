/*
 * Holds a list of strings for a RecyclerView and reports its size as the item count. refresh
 * replaces the list, add appends to it, and remove and clear edit it, each followed by a
 * notification so the view re-queries.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public class KeHuListInfoAdapter extends RecyclerView.Adapter<KeHuListInfoAdapter.ViewHolder> {
    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;


    public KeHuListInfoAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    private OnClick onItemClickListener;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getList() {
        return this.list;
    }

    /**
     * Negative positions and a position equal to the size are ignored. With three strings,
     * removing index 0 leaves two and marks positions 0 and 1 changed.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(0, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    }


    @Override
    public int getItemCount() {
        // Zero until refresh supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public void refresh(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * add needs a list from refresh first; with none set, list is null.
     */
    public void add(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

}
