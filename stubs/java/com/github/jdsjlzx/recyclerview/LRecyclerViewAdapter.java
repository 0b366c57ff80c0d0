// Stand-in for LRecyclerView (jdsjlzx): a small working replacement written from this project's callers.
// Wraps the caller's adapter with a refresh header row (position 0) and a load-more / no-more
// footer row (last position); the rows themselves are drawn by LRecyclerView.
package com.github.jdsjlzx.recyclerview;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInner;
    LRecyclerView mList;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInner = innerAdapter;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + 1, count); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { notifyItemRangeChanged(start + 1, count, payload); }
            @Override public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + 1, count); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + 1, count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { notifyItemMoved(from + 1, to + 1); }
        });
    }

    int getInnerCount() {
        return mInner.getItemCount();
    }

    boolean isOwnRow(int position) {
        return position == 0 || position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return mInner.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Header and footer are plain centered TextViews showing text alone, where the library
            // shows its own refresh header with an arrow and progress indicator and its own
            // loading footer.
            TextView row = new TextView(parent.getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xFF999999);
            row.setTextSize(13);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(row) { };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            if (mList != null) mList.applyRowState(holder);
        } else {
            // bindViewHolder (not onBindViewHolder) so the inner adapter's positions stay its own.
            mInner.bindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == mInner) {
            int inner = localPosition - 1;
            return inner >= 0 && inner < mInner.getItemCount() ? inner : RecyclerView.NO_POSITION;
        }
        return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            if (mList != null) mList.applyRowState(holder);
        } else {
            mInner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type != TYPE_HEADER && type != TYPE_FOOTER) mInner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type != TYPE_HEADER && type != TYPE_FOOTER) mInner.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInner.onAttachedToRecyclerView(recyclerView);
        useFullRows(recyclerView.getLayoutManager());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInner.onDetachedFromRecyclerView(recyclerView);
    }

    /** In a grid the header and footer rows take the whole width; other rows keep their spans. */
    void useFullRows(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) lm;
        if (grid.getSpanSizeLookup() instanceof FullRows) return;
        grid.setSpanSizeLookup(new FullRows(grid, grid.getSpanSizeLookup()));
    }

    private class FullRows extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FullRows(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            return isOwnRow(position) ? grid.getSpanCount() : inner.getSpanSize(position - 1);
        }
    }
}
