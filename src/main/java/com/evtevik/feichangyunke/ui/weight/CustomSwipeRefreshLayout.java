/*
 * A SwipeRefreshLayout that, once it has a CalendarLayout, turns a downward drag into expanding a
 * collapsed calendar before the refresh gesture can start; without a calendar it behaves exactly
 * like its parent.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.haibin.calendarview.CalendarLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Y of the last ACTION_DOWN; moves do not update it, so dy measures the whole drag so far.
     */
    float mLastY = 0;
    CalendarLayout calendarLayout;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (calendarLayout != null) {
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a press at y=100 and a move to y=125 give dy=25, so a collapsed
                    // calendar expands and this layout takes the rest of the gesture. A move to
                    // y=115 (dy=15), or an already expanded calendar, falls through to the parent.
                    float dy = y - mLastY;
                    //下拉超过阈值且日历未展开时，先展开日历并拦截事件
                    if (dy > 20 && !calendarLayout.isExpand()) {
                        calendarLayout.expand();
                        return true;
                    }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCalendarLayout(CalendarLayout calendarLayout) {
        this.calendarLayout = calendarLayout;
    }


}
