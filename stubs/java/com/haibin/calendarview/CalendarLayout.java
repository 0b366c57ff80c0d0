// Stand-in for haibin CalendarView (com.haibin.calendarview): a small working replacement written
// from this project's callers. A LinearLayout holding a CalendarView somewhere inside: expanded it
// shows the month grid, shrunk the selected week. A vertical drag that starts on the calendar
// shrinks it (up) or expands it (down).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean mExpand = true;
    private float mDownX, mDownY;
    private boolean mDownOnCalendar;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    /** Shows the month grid; returns false when it was already shown. */
    public boolean expand() {
        return setExpand(true);
    }

    /** Shows the selected week; returns false when it was already shown. */
    public boolean shrink() {
        return setExpand(false);
    }

    private boolean setExpand(boolean expand) {
        if (mExpand == expand) return false;
        mExpand = expand;
        CalendarView view = find(this);
        if (view != null) view.setWeekMode(!expand);
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        CalendarView view = find(this);
        if (view != null) view.setWeekMode(!mExpand);
    }

    private static CalendarView find(View v) {
        if (v instanceof CalendarView) return (CalendarView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                CalendarView c = find(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                CalendarView view = find(this);
                int[] me = new int[2], cal = new int[2];
                mDownOnCalendar = false;
                if (view != null) {
                    getLocationInWindow(me);
                    view.getLocationInWindow(cal);
                    float y = me[1] + ev.getY() - cal[1];
                    mDownOnCalendar = y >= 0 && y < view.getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
                if (mDownOnCalendar && Math.abs(dy) > slop && Math.abs(dy) > Math.abs(dx)
                        && setExpand(dy > 0)) {
                    mDownOnCalendar = false;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
