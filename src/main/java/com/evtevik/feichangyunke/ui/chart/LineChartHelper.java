/*
 * Renders a single line series on an MPAndroidChart LineChart. showSingleLineChart reads the
 * public isLegend and legendSize fields, so they must be set before the call. It then sets up the
 * axes and converts each ILineChartData into an Entry at its list index before animating the line
 * in. An x-axis formatter maps whole indices back to the item labels.
 */
package com.evtevik.feichangyunke.ui.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws ILineChartData points as a line on a LineChart: x = the point's index, its label under it.
 */
public class LineChartHelper {
    /** Whether the legend (the line's name) is drawn. */
    public boolean isLegend = true;
    /** Legend text size in dp. */
    public float legendSize = 10f;

    private final LineChart lineChart;

    public LineChartHelper(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * One line named label in color; labelCount is about how many x labels are shown.
     */
    public void showSingleLineChart(final List<ILineChartData> data, String label, int color, int labelCount) {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(isLegend);
        lineChart.getLegend().setTextSize(legendSize);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labelCount);
        // Half a step of room on both ends, so the first and last labels are not cut.
        xAxis.setAxisMinimum(-0.5f);
        // With 4 points the axis spans -0.5 to 3.5, so the points at 0 to 3 sit half a step in
        // from each edge. An empty list gives -0.5 at both ends.
        xAxis.setAxisMaximum(data.size() - 0.5f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Same rule as the bar chart: only values within 0.01 of a valid index get a
                // label, so an edge value such as -0.5 gets "".
                int i = Math.round(value);
                if (i < 0 || i >= data.size() || Math.abs(value - i) > 0.01f) {
                    return "";
                }
                return data.get(i).getLabel();
            }
        });

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The entry keeps the item as its data, which LineChartMarkView reads back to show the
            // label.
            entries.add(new Entry(i, data.get(i).getValue(), data.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        // Values are not printed beside the points.
        set.setDrawValues(false);
        lineChart.setData(new LineData(set));
        // Draws the line in from left to right over 1000 ms.
        lineChart.animateX(1000);
    }
}
