// Stand-in for haibin CalendarView (com.haibin.calendarview): a small working replacement written
// from this project's callers. A week-day bar over either a six-row month grid (the MonthView class
// given to setMonthView) or the selected day's week (the WeekView class). Weeks start on Sunday.
// A tap selects a day (out-of-range days go to onCalendarOutOfRange); a horizontal swipe moves to
// the next/previous month or week. Days added with addSchemeDate carry their marks by date.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends ViewGroup {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mToday;
    private Calendar mSelected;
    private int mShowYear, mShowMonth;
    private int mMin = 19710101, mMax = 20551231;
    private final Map<Calendar, Calendar> mSchemes = new HashMap<>();
    private MonthView mMonthView;
    private WeekView mWeekView;
    private boolean mWeekMode;
    private OnCalendarSelectListener mListener;
    private final Paint mWeekBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWeekBarHeight, mItemHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet is only passed on to ViewGroup in this stub, and no custom XML attributes
     * are read, unlike the library, which reads the month and week view classes, colours and item
     * height from XML. Here the grids exist only after setMonthView or setWeekView is called, and
     * the item height, week-bar height and week-bar colour are fixed.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mWeekBarHeight = dp(32);
        mItemHeight = dp(56);
        mWeekBarPaint.setTextAlign(Paint.Align.CENTER);
        mWeekBarPaint.setColor(0xFF333333);
        mWeekBarPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = day(now);
        mToday.setFlags(true, true);
        mSelected = mToday;
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Sets the listener and posts it one report of the current selection (not a click), as the library does once it is set up. */
    public void setOnCalendarSelectListener(final OnCalendarSelectListener listener) {
        mListener = listener;
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mListener == listener && inRange(mSelected)) listener.onCalendarSelect(mSelected, false);
                }
            });
        }
    }

    public void setMonthView(Class<?> cls) {
        if (mMonthView != null) removeView(mMonthView);
        mMonthView = (MonthView) create(cls);
        addView(mMonthView);
        refresh();
    }

    public void setWeekView(Class<?> cls) {
        if (mWeekView != null) removeView(mWeekView);
        mWeekView = (WeekView) create(cls);
        addView(mWeekView);
        refresh();
    }

    private BaseView create(Class<?> cls) {
        try {
            BaseView v = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            v.mCalendarView = this;
            return v;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls, e);
        }
    }

    /** Limits the days that can be selected; the dates are normalised, so a month of 13 is January next year. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = key(minYear, minMonth, minDay);
        mMax = key(maxYear, maxMonth, maxDay);
        refresh();
    }

    private static int key(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return day(c).key();
    }

    private boolean inRange(Calendar c) {
        return c.key() >= mMin && c.key() <= mMax;
    }

    public int getCurYear() { return mToday.getYear(); }
    public int getCurMonth() { return mToday.getMonth(); }
    public int getCurDay() { return mToday.getDay(); }

    public Calendar getSelectedCalendar() { return mSelected; }

    public void addSchemeDate(Calendar calendar) {
        mSchemes.put(calendar, calendar);
        refresh();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        refresh();
    }

    /** Selects today, shows its month/week and reports it (not a click). */
    public void scrollToCurrent() {
        select(mToday, false);
    }

    boolean isWeekMode() {
        return mWeekMode || mMonthView == null;
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        requestLayout();
        refresh();
    }

    void onCellClick(Calendar c) {
        if (!inRange(c)) {
            if (mListener != null) mListener.onCalendarOutOfRange(c);
            return;
        }
        select(c, true);
    }

    /** Moves one month (month grid) or one week (week row) forward or back, staying in range. */
    void flip(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        Calendar target;
        if (isWeekMode()) {
            c.set(mSelected.getYear(), mSelected.getMonth() - 1, mSelected.getDay() + 7 * delta);
            target = day(c);
        } else {
            c.set(mShowYear, mShowMonth - 1 + delta, 1);
            target = day(c);
            if (target.getYear() == mToday.getYear() && target.getMonth() == mToday.getMonth()) target = mToday;
            c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            if (day(c).key() < mMin || target.key() > mMax) return;
        }
        if (target.key() < mMin) target = fromKey(mMin);
        if (target.key() > mMax) target = fromKey(mMax);
        if (target.equals(mSelected)) return;
        select(target, false);
    }

    private static Calendar fromKey(int k) {
        Calendar c = new Calendar();
        c.setYear(k / 10000);
        c.setMonth(k / 100 % 100);
        c.setDay(k % 100);
        return c;
    }

    private void select(Calendar c, boolean isClick) {
        mShowYear = c.getYear();
        mShowMonth = c.getMonth();
        mSelected = c;
        refresh();
        if (mListener != null) mListener.onCalendarSelect(mSelected, isClick);
    }

    private static Calendar day(java.util.Calendar c) {
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return d;
    }

    /** Rebuilds the cells of both views from the shown month and the selected day. */
    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (mMonthView != null) {
            c.clear();
            c.set(mShowYear, mShowMonth - 1, 1);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            mMonthView.setItems(cells(c, 42, mShowYear, mShowMonth));
        }
        if (mWeekView != null) {
            c.clear();
            c.set(mSelected.getYear(), mSelected.getMonth() - 1, mSelected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            mWeekView.setItems(cells(c, 7, mSelected.getYear(), mSelected.getMonth()));
        }
        boolean week = isWeekMode();
        if (mMonthView != null) mMonthView.setVisibility(week ? GONE : VISIBLE);
        if (mWeekView != null) mWeekView.setVisibility(week ? VISIBLE : GONE);
    }

    private List<Calendar> cells(java.util.Calendar c, int count, int year, int month) {
        List<Calendar> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar d = day(c);
            d.setFlags(d.equals(mToday), d.getYear() == year && d.getMonth() == month);
            d.copySchemes(mSchemes.get(d));
            if (d.equals(mSelected)) mSelected = d;
            list.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = isWeekMode() ? 1 : 6;
        int itemWidth = width / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseView) ((BaseView) child).setItemSize(itemWidth, mItemHeight);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rows * mItemHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, mWeekBarHeight + rows * mItemHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, mWeekBarHeight, child.getMeasuredWidth(), mWeekBarHeight + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        Paint.FontMetrics m = mWeekBarPaint.getFontMetrics();
        float base = mWeekBarHeight / 2f + (m.bottom - m.top) / 2f - m.bottom;
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], w * i + w / 2, base, mWeekBarPaint);
    }
}
