/*
 * A MonthView for the haibin calendar that draws each day cell itself. The selected day gets a
 * filled rectangle inset by mPadding on all sides. Each scheme of a day is drawn as a coloured
 * dot. The day number appears with a lunar label under it, but the lunar label is only drawn when
 * the day has no schemes.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

public class IndexMonthView extends MonthView {
    private Paint mSchemeBasicPaint = new Paint();
    private float mPointRadius, mRadius;
    private int mH, mW, mPadding;

    public IndexMonthView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);
        mPadding = IndexMonthView.dipToPx(getContext(), 4);
        mH = IndexMonthView.dipToPx(getContext(), 2);
        mW = IndexMonthView.dipToPx(getContext(), 8);
        mPointRadius = IndexMonthView.dipToPx(context, 2);
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * Returning true lets the library go on to draw the scheme and text layers.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);

        return true;
    }

    /**
     * Dots are laid out from startX in steps of 2 * mPadding, and showSize caps the centring width
     * at four dots. Example with density 3, so mPadding 12 and radius 6, and 3 schemes in a cell
     * 150 wide: startX = (150 - (12 + 36)) / 2 = 51, and the dots fall at 51, 75 and 99.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) return;
        int x_step = mPadding * 2;
        int size = schemes.size();
        int showSize = size > 4 ? 4 : size;

        int startX = (mItemWidth - (int) (mPointRadius * 2 + mPadding * showSize)) / 2;
        int dx = startX - x_step;
        // For a cell 150 high, baseY = 102, so the first row is at 90 and, with mPadding 12, the
        // second row is at 108.
        int baseY = mItemHeight - 4 * mPadding;
        int dy = baseY - mPadding;

        // Every scheme is drawn, not just eight; the fifth starts the second row at startX and
        // later ones keep stepping right.
        for (int i = 0; i < schemes.size(); i++) {
            Calendar.Scheme scheme = schemes.get(i);
            mSchemeBasicPaint.setColor(scheme.getShcemeColor());
            if (i == 4) {
                // 第5个点起换到下一行
                dy = baseY + mPadding / 2;
                dx = startX;
            } else {
                dx += x_step;
            }
            canvas.drawCircle(x + dx, y + dy, mPointRadius, mSchemeBasicPaint);
        }
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the day number by a sixth of the cell height to leave room below for the lunar
        // text or the dots.
        int top = y - mItemHeight / 6;
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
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
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 2 dp at density 2.625 gives 5.25 + 0.5 = 5.75,
        // which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }


}
