// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this project's callers.
// A RecyclerView adapter over a list: one layout per item, bound by convert(), optional footer
// views after the items, item and child click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = -0x333;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Shows this list (kept by reference, not copied) and redraws all rows. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Sets this adapter on the RecyclerView. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // This only sets the adapter, while the library also keeps the RecyclerView and throws
        // when the adapter is bound a second time.
        recyclerView.setAdapter(this);
    }

    public List<T> getData() {
        return mData;
    }

    /** Adds a view in the footer row shown after the last item. */
    public void addFooterView(View footer) {
        mFooters.add(footer);
        if (mFooters.size() == 1) notifyItemInserted(mData.size());
        else notifyItemChanged(mData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooters.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 0 : FOOTER_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == FOOTER_VIEW) {
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view = box;
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        K holder = createBaseViewHolder(view);
        holder.mAdapter = this;
        return holder;
    }

    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            // The footer views live in whichever footer row was bound last.
            LinearLayout box = (LinearLayout) holder.itemView;
            for (View footer : mFooters) {
                if (footer.getParent() == box) continue;
                if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
                box.addView(footer);
            }
            return;
        }
        if (mOnItemClickListener != null) holder.itemView.setOnClickListener(holder.mItemClick);
        convert(holder, mData.get(position));
    }
}
