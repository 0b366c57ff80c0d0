// Stand-in for MPAndroidChart: an IMarker made from a layout. Subclasses fill its views in
// refreshContent (calling super, which measures it) and usually return (-width/2, -height) from getOffset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) { chartView = chart; }
    public Chart<?> getChartView() { return chartView; }

    @Override
    public MPPointF getOffset() {
        // Always a zero offset with no setter; MPAndroidChart returns the offset given to
        // setOffset.
        return new MPPointF();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF r = new MPPointF(offset.x, offset.y);
        int w = getWidth();
        int h = getHeight();
        if (posX + r.x < 0) r.x = -posX;
        else if (chartView != null && posX + w + r.x > chartView.getWidth()) r.x = chartView.getWidth() - posX - w;
        if (posY + r.y < 0) r.y = -posY;
        else if (chartView != null && posY + h + r.y > chartView.getHeight()) r.y = chartView.getHeight() - posY - h;
        return r;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
