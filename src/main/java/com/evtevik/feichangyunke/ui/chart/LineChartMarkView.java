/*
 * Fills and positions the MPAndroidChart marker for a highlighted line point. refreshContent reads
 * the label from the entry's data object, which LineChartHelper sets to the ILineChartData item,
 * and formats the y value. getOffset moves the bubble so its bottom center sits on the point.
 */
package com.evtevik.feichangyunke.ui.chart;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * The bubble over the tapped point of a LineChartHelper chart: the point's label and score.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView tvDate;
    private final TextView tvValue;
    /**
     * Keeps up to two decimals and drops trailing zeros: 85.0 shows as "85" and 85.456 as "85.46".
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    public LineChartMarkView(Context context) {
        super(context, R.layout.layout_line_chart_mark_view);
        tvDate = findViewById(R.id.tv_date);
        tvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Object data = e.getData();
        // An entry without an ILineChartData attached shows an empty label instead of failing.
        tvDate.setText(data instanceof ILineChartData ? ((ILineChartData) data).getLabel() : "");
        tvValue.setText(format.format(e.getY()) + "分");
        // super comes last because MarkerView measures and lays out the view here, so the new
        // texts must already be set.
        super.refreshContent(e, highlight);
    }

    /** Centered above the point. */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
