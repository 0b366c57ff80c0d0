// Stand-in for MPAndroidChart's BarChart: draws each BarDataSet's entries as bars from the baseline,
// with value labels above; the selected bar is shaded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = py(baseline());
        for (BarDataSet set : mData.getDataSets()) {
            int n = shown(set.getEntryCount());
            for (int i = 0; i < n; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    float y = e.getY() >= 0 ? Math.min(top, base) - dp(3) : Math.max(top, base) + dp(set.getValueTextSize()) + dp(2);
                    valueText(canvas, set, set.getValueFormatter().getBarLabel(e), (left + right) / 2f, y);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        float half = mData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // A fixed translucent black shades the bar; MPAndroidChart instead uses the data set's
        // highlight color and alpha.
        paint.setColor(0x40000000);
        canvas.drawRect(px(h.getX() - half), Math.min(h.getDrawY(), py(baseline())),
                px(h.getX() + half), Math.max(h.getDrawY(), py(baseline())), paint);
    }
}
