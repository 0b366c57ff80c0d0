// Stand-in for LRecyclerView (jdsjlzx): a small working replacement written from this project's callers.
// A RecyclerView with pull-to-refresh (drag down at the top) and load-more (scroll to the end),
// showing its state in the header and footer rows that LRecyclerViewAdapter adds.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private LRecyclerViewAdapter mWrap;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    /** Current height of the refresh header in pixels. */
    private int mPull;
    private float mLastY = -1;
    private final int mRefreshHeight;
    private final int mTrigger;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float d = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (50 * d);
        mTrigger = (int) (60 * d);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrap != null) mWrap.mList = null;
        mWrap = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (mWrap != null) mWrap.mList = this;
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrap != null) mWrap.useFullRows(layout);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) mLoading = false;
        updateRows();
    }

    /** Marks whether the last page has been reached; load-more stops while it is true. */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoading = false;
        updateRows();
    }

    /** Scrolls to the top, shows the refreshing header and calls the refresh listener. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null) return;
        scrollToPosition(0);
        startRefresh();
    }

    /**
     * Ends the running refresh or load-more. pageSize is the size of the page that was asked
     * for; whether it was the last one is told separately through setNoMore.
     */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoading = false;
        mPull = 0;
        updateRows();
    }

    private void startRefresh() {
        mRefreshing = true;
        mLoading = false;
        mPull = mRefreshHeight;
        updateRows();
        mRefreshListener.onRefresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mLastY = e.getRawY();
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPullRefreshEnabled && mRefreshListener != null && !mRefreshing && mWrap != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float y = e.getRawY();
                    if (mLastY < 0) mLastY = y;
                    float dy = y - mLastY;
                    mLastY = y;
                    if (atTop() && (dy > 0 || mPull > 0)) {
                        mPull = Math.max(0, (int) (mPull + dy / 2));
                        updateRows();
                        if (mPull > 0) return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    if (mPull > 0) {
                        if (mPull >= mTrigger && e.getActionMasked() == MotionEvent.ACTION_UP) {
                            startRefresh();
                        } else {
                            mPull = 0;
                            updateRows();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /** The header row is on screen with nothing scrolled above it. */
    private boolean atTop() {
        View header = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(0);
        return header != null && header.getTop() >= getPaddingTop();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The header row may be 0 px high, which the layout manager's estimate counts as "scrolled".
        if (direction < 0 && atTop()) return false;
        return super.canScrollVertically(direction);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || mWrap == null) return;
        if (!mLoadMoreEnabled || mLoading || mRefreshing || mNoMore || mWrap.getInnerCount() == 0) return;
        LayoutManager lm = getLayoutManager();
        // Load-more runs only under a LinearLayoutManager or GridLayoutManager here; the library
        // also handles StaggeredGridLayoutManager.
        if (!(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // The last inner row or the footer row is on screen.
        if (last >= mWrap.getItemCount() - 2) {
            mLoading = true;
            updateRows();
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Re-applies the state to the header and footer rows that are on screen. */
    private void updateRows() {
        for (int i = 0; i < getChildCount(); i++) {
            applyRowState(getChildViewHolder(getChildAt(i)));
        }
    }

    void applyRowState(ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type != LRecyclerViewAdapter.TYPE_HEADER && type != LRecyclerViewAdapter.TYPE_FOOTER) return;
        TextView row = (TextView) holder.itemView;
        int height;
        if (type == LRecyclerViewAdapter.TYPE_HEADER) {
            height = mPull;
            row.setText(mRefreshing ? "正在刷新..." : mPull >= mTrigger ? "释放立即刷新" : "下拉刷新");
        } else {
            boolean shown = mLoadMoreEnabled && (mLoading || (mNoMore && mWrap != null && mWrap.getInnerCount() > 0));
            height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            int pad = shown ? mRefreshHeight / 4 : 0;
            row.setPadding(0, pad, 0, pad);
            row.setText(mLoading ? "正在加载..." : "没有更多了");
        }
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            row.setLayoutParams(lp);
        }
    }
}
