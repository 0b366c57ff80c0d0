// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement written from
// this project's callers. A bottom dialog showing the caller's layout (setLayoutRes); the layout's
// ViewGroup with id "timepicker" (a LinearLayout) gets one NumberPicker per column chosen by setType
// (year, month, day, hour, minute, second), kept inside setRangDate. returnData() reports the
// picked date. There is no lunar table: setLunarCalendar only keeps the flag, the columns stay solar.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder mBuilder;
    private final View mRoot;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mStart, mEnd, mCur;
    private boolean mLunar;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mStart = copy(builder.startDate, 1900, 0, 1, 0, 0, 0);
        mEnd = copy(builder.endDate, 2100, 11, 31, 23, 59, 59);
        mCur = copy(builder.date, -1, 0, 0, 0, 0, 0);
        ViewGroup container;
        if (builder.layoutRes != 0) {
            mRoot = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
            int id = builder.context.getResources().getIdentifier("timepicker", "id", builder.context.getPackageName());
            container = mRoot.findViewById(id);
            if (container == null) throw new IllegalStateException("layout needs a ViewGroup with id timepicker");
        } else {
            // Without setLayoutRes only the bare columns show, with no confirm or cancel buttons,
            // whereas the library falls back to its own layout that has them.
            container = new LinearLayout(builder.context);
            mRoot = container;
        }
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) continue;
            final int column = i;
            final String label = builder.centerLabel ? "" : LABELS[i];
            NumberPicker p = builder.hasDividerColor ? new DividerPicker(builder.context, builder.dividerColor)
                    : new NumberPicker(builder.context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setFormatter(v -> String.format(Locale.getDefault(), column < 3 ? "%d%s" : "%02d%s", v, label));
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onChange(column, newVal));
            container.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (builder.centerLabel) {
                TextView unit = new TextView(builder.context);
                unit.setText(LABELS[i]);
                unit.setGravity(Gravity.CENTER_VERTICAL);
                container.addView(unit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mPickers[i] = p;
        }
        update();
        // A Dialog holds the layout here, while the library by default lays the picker over the
        // activity's content at the bottom instead of opening a dialog.
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        if (builder.customListener != null) builder.customListener.customLayout(mRoot);
    }

    /** A copy of the given calendar, or of the given fields (year -1: now) when it is null. */
    private static Calendar copy(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        if (c != null) return (Calendar) c.clone();
        Calendar r = Calendar.getInstance();
        if (y >= 0) r.set(y, mo, d, h, mi, s);
        return r;
    }

    private void onChange(int column, int value) {
        int field = FIELDS[column];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mCur.get(Calendar.DAY_OF_MONTH);
            mCur.set(Calendar.DAY_OF_MONTH, 1);
            mCur.set(field, field == Calendar.MONTH ? value - 1 : value);
            mCur.set(Calendar.DAY_OF_MONTH, Math.min(day, mCur.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCur.set(field, value);
        }
        update();
    }

    /** Keeps the date in range and sets each column's bounds and value from it. */
    private void update() {
        if (mCur.before(mStart)) mCur.setTimeInMillis(mStart.getTimeInMillis());
        if (mCur.after(mEnd)) mCur.setTimeInMillis(mEnd.getTimeInMillis());
        int y = mCur.get(Calendar.YEAR), m = mCur.get(Calendar.MONTH);
        boolean firstYear = y == mStart.get(Calendar.YEAR), lastYear = y == mEnd.get(Calendar.YEAR);
        boolean firstMonth = firstYear && m == mStart.get(Calendar.MONTH);
        boolean lastMonth = lastYear && m == mEnd.get(Calendar.MONTH);
        int[][] bounds = {
                {mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR)},
                {firstYear ? mStart.get(Calendar.MONTH) + 1 : 1, lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12},
                {firstMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                        lastMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mCur.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = mPickers[i];
            if (p == null) continue;
            p.setMinValue(bounds[i][0]);
            p.setMaxValue(bounds[i][1]);
            p.setWrapSelectorWheel(false);
            p.setValue(mCur.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    public void show() {
        mDialog.show();
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** Reports the picked date (clamped to the range) to the OnTimeSelectListener. */
    public void returnData() {
        update();
        // The listener gets the root view here, whereas the library passes the view given to
        // show(View), which is null after a plain show().
        if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(mCur.getTime(), mRoot);
    }

    public void setLunarCalendar(boolean lunar) {
        mLunar = lunar;
    }

    public boolean isLunarCalendar() {
        return mLunar;
    }

    /** Draws the two selection lines in the divider colour over the platform ones (48dp apart). */
    private static class DividerPicker extends NumberPicker {
        private final Paint mPaint = new Paint();

        DividerPicker(Context context, int color) {
            super(context);
            mPaint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float dp = getResources().getDisplayMetrics().density, gap = 48 * dp, top = (getHeight() - gap) / 2;
            float h = Build.VERSION.SDK_INT >= 29 ? Math.max(1, getSelectionDividerHeight()) : 2 * dp;
            canvas.drawRect(0, top - h, getWidth(), top, mPaint);
            canvas.drawRect(0, top + gap, getWidth(), top + gap + h, mPaint);
        }
    }
}
