// Stand-in for pager2banner (com.to.aboomy.pager2banner): a small working replacement written from this
// project's callers. A FrameLayout around an androidx ViewPager2 that shows the caller's RecyclerView
// adapter from a start page, lets the neighbouring pages show at both sides with a gap between pages,
// hands page changes on to an outer callback and, when asked, turns the pages on a timer.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager2.OnPageChangeCallback outerListener;
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = pager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                // From the last page the timer scrolls straight back to page 0. pager2banner's own
                // Banner loops endlessly by default by padding its adapter with extra pages, so
                // turning there keeps going in one direction.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            if (autoPlay) handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Leaves sideWidth of each neighbouring page in view and puts pageMargin between pages. */
    public void setPageMargin(int sideWidth, int pageMargin) {
        View inner = pager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            int pad = sideWidth + pageMargin;
            inner.setPadding(pad, 0, pad, 0);
            ((RecyclerView) inner).setClipToPadding(false);
        }
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(new MarginPageTransformer(pageMargin));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        handler.removeCallbacks(turnPage);
        if (autoPlay && isAttachedToWindow()) handler.postDelayed(turnPage, AUTO_PLAY_INTERVAL);
    }

    /** The callback gets the pager's page events; a later call replaces the earlier callback. */
    public void setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        if (outerListener != null) pager.unregisterOnPageChangeCallback(outerListener);
        outerListener = listener;
        if (listener != null) pager.registerOnPageChangeCallback(listener);
    }

    public void setAdapter(RecyclerView.Adapter adapter, int startPosition) {
        pager.setAdapter(adapter);
        pager.setCurrentItem(startPosition, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlay(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
