// Stand-in for MPAndroidChart's LineChart: draws each LineDataSet as a polyline (straight, stepped
// or smoothed per its Mode), with optional fill, circles and value labels; the selected point gets a
// vertical line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int n = shown(set.getEntryCount());
            if (n == 0) continue;
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    // Every mode other than STEPPED and LINEAR, CUBIC_BEZIER included, gets this
                    // curve with control points at the horizontal midpoint, like MPAndroidChart's
                    // HORIZONTAL_BEZIER; there CUBIC_BEZIER shapes the curve by the set's cubic
                    // intensity instead.
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, py(baseline()));
                fill.lineTo(px(set.getEntryForIndex(0).getX()), py(baseline()));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    valueText(canvas, set, set.getValueFormatter().getPointLabel(e), x, y - radius - dp(3));
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.rgb(255, 187, 115));
        // Only a vertical line is drawn, while MPAndroidChart's line sets draw both vertical and
        // horizontal highlight lines by default.
        canvas.drawLine(h.getDrawX(), content.top, h.getDrawX(), content.bottom, paint);
    }
}
