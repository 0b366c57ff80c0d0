/*
 * A WeekView for the haibin calendar that draws its single row of day cells like the month view.
 * The selected day gets an inset rectangle, schemes become rows of coloured dots, and the day
 * number carries a lunar label when the day has no schemes. Vertical positions are absolute within
 * the row rather than offset by a y argument.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class IndexWeekView extends WeekView {

    private Paint mSchemeBasicPaint = new Paint();
    private float mPointRadius;
    private int mH, mW, mPadding;

    public IndexWeekView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);
        mPadding = IndexWeekView.dipToPx(getContext(), 4);
        mH = IndexWeekView.dipToPx(getContext(), 4);
        mW = IndexWeekView.dipToPx(getContext(), 4);
        mPointRadius = IndexWeekView.dipToPx(context, 2);
    }

    @Override
    protected void onPreviewHook() {

    }

    /**
     * Returning true lets the library go on to draw the scheme and text layers.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    /**
     * Dots are centred as if there were at most four and are spaced 2 * mPadding apart. The first
     * four sit on a row 5 * mPadding above the cell bottom, and from the fifth on they move to a
     * row 3.5 * mPadding above it.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) return;
        final int x_step = mPadding * 2;
        int size = schemes.size();
        int showSize = size > 4 ? 4 : size;
        int startX = (mItemWidth - (int) (mPointRadius * 2 + mPadding * showSize)) / 2;
        int dx = startX - x_step;
        int baseY = mItemHeight - 4 * mPadding;
        int y = baseY - mPadding;

        for (int i = 0; i < schemes.size(); i++) {
            Calendar.Scheme scheme = schemes.get(i);
            mSchemeBasicPaint.setColor(scheme.getShcemeColor());
            if (i == 4) {
                // 第5个点起换到下一行
                y = baseY + mPadding / 2;
                dx = startX;
            } else {
                dx += x_step;
            }
            canvas.drawCircle(x + dx, y, mPointRadius, mSchemeBasicPaint);
        }
    }

    /**
     * In this view, days outside the current month use mCurMonthTextPaint in both branches, so
     * they look the same as days of the current month.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 6;
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);

            // Today's lunar label uses its own paint, and every other day uses the current-month
            // lunar paint.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }


    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp
     * @return px
     */
    private static int dipToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel; for example, 4 dp at density 2.75 gives 11.0 + 0.5, which
        // becomes 11.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
