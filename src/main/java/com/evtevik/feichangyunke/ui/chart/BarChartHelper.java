/*
 * Configures an MPAndroidChart BarChart in one pass from a list of IBarData. The nested Builder
 * collects options through chained setters; nothing touches the chart until build(). build() then
 * applies the legend, zoom and axis settings and turns each item into a BarEntry whose x is its
 * list index. It installs the data set and starts the animation. An x-axis formatter maps those
 * integer positions back to item labels, so list order decides both where a bar sits and what is
 * written under it. context and barChart must be set before build(); barData may be left null.
 */
package com.evtevik.feichangyunke.ui.chart;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.evtevik.feichangyunke.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with one bar per IBarData (x = its index, label under it), shows displayCount
 * bars at a time (the rest by dragging) and animates the bars up.
 */
public class BarChartHelper {

    /**
     * Every option has a default except context, barChart and barData; each setter returns the
     * builder so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private BarChart barChart;
        private List<IBarData> barData;
        private int displayCount;
        private boolean legendEnable = true;
        private float legendTextSize = 10f;
        private float valueTextSize = 10f;
        private boolean yAxisRightEnable = true;
        private boolean drawGridLines = true;
        private boolean scaleEnabled = true;
        private boolean doubleTapToZoomEnabled = true;
        private boolean descriptionEnable = true;
        private boolean pinchZoom;
        /**
         * Measured in x-axis units, and bars are one unit apart, so 0.85 leaves a 0.15 gap between
         * neighbouring bars.
         */
        private float barWidth = 0.85f;
        /**
         * Left at 0 unless set, and passed unchanged to animateY in build().
         */
        private int durationMillis;
        private Easing.EasingFunction easing = Easing.Linear;
        private int barColor = Color.rgb(140, 234, 255);
        private boolean xValueEnable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBarChart(BarChart barChart) {
            this.barChart = barChart;
            return this;
        }

        public Builder setBarData(List<IBarData> barData) {
            this.barData = barData;
            return this;
        }

        /** How many bars are visible at once; 0 shows all. */
        public Builder setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            return this;
        }

        public Builder setLegendEnable(boolean legendEnable) {
            this.legendEnable = legendEnable;
            return this;
        }

        public Builder setLegendTextSize(float legendTextSize) {
            this.legendTextSize = legendTextSize;
            return this;
        }

        public Builder setValueTextSize(float valueTextSize) {
            this.valueTextSize = valueTextSize;
            return this;
        }

        public Builder setyAxisRightEnable(boolean yAxisRightEnable) {
            this.yAxisRightEnable = yAxisRightEnable;
            return this;
        }

        public Builder setDrawGridLines(boolean drawGridLines) {
            this.drawGridLines = drawGridLines;
            return this;
        }

        public Builder setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
            return this;
        }

        public Builder setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
            this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
            return this;
        }

        public Builder setDescriptionEnable(boolean descriptionEnable) {
            this.descriptionEnable = descriptionEnable;
            return this;
        }

        public Builder setPinchZoom(boolean pinchZoom) {
            this.pinchZoom = pinchZoom;
            return this;
        }

        public Builder setBarWidth(float barWidth) {
            this.barWidth = barWidth;
            return this;
        }

        public Builder setDurationMillis(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setEasing(Easing.EasingFunction easing) {
            this.easing = easing;
            return this;
        }

        public Builder setBarColor(int barColor) {
            this.barColor = barColor;
            return this;
        }

        /** Whether the labels are written under the bars. */
        public Builder setXValueEnable(boolean xValueEnable) {
            this.xValueEnable = xValueEnable;
            return this;
        }

        public void build() {
            // A null list is treated as empty, which gives a data set with no entries. The
            // formatter below captures this same final list.
            final List<IBarData> data = barData != null ? barData : new ArrayList<IBarData>();
            // context is needed only here, to resolve the one text color shared by the axes and
            // the value labels.
            int textColor = ContextCompat.getColor(context, R.color.color_666666);
            barChart.getDescription().setEnabled(descriptionEnable);
            barChart.getLegend().setEnabled(legendEnable);
            barChart.getLegend().setTextSize(legendTextSize);
            barChart.setScaleEnabled(scaleEnabled);
            barChart.setDoubleTapToZoomEnabled(doubleTapToZoomEnabled);
            barChart.setPinchZoom(pinchZoom);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(drawGridLines);
            // Granularity 1 keeps axis labels on whole x positions, which are the only positions
            // the formatter labels.
            xAxis.setGranularity(1f);
            xAxis.setTextColor(textColor);
            xAxis.setDrawLabels(xValueEnable);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Rounds the axis value and labels it only when it lies within 0.01 of an
                    // index inside the list. For example, with 3 items, 1.0 gives item 1's label,
                    // while 1.5 or 3.0 give "".
                    int i = Math.round(value);
                    if (i < 0 || i >= data.size() || Math.abs(value - i) > 0.01f) {
                        return "";
                    }
                    return data.get(i).getLabel();
                }
            });
            YAxis left = barChart.getAxisLeft();
            left.setDrawGridLines(drawGridLines);
            // The value axis starts at zero, so bar heights compare directly.
            left.setAxisMinimum(0f);
            left.setTextColor(textColor);
            barChart.getAxisRight().setEnabled(yAxisRightEnable);
            barChart.getAxisRight().setDrawGridLines(drawGridLines);

            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each entry carries its IBarData as data, so code that reads an entry can get
                // back to the item.
                entries.add(new BarEntry(i, data.get(i).getValue(), data.get(i)));
            }
            // The single data set has an empty label, so its legend entry shows no text.
            BarDataSet set = new BarDataSet(entries, "");
            set.setColor(barColor);
            set.setValueTextSize(valueTextSize);
            set.setValueTextColor(textColor);
            BarData bars = new BarData(set);
            bars.setBarWidth(barWidth);
            barChart.setData(bars);
            // Caps how many x units fit on screen. With displayCount 5 and 20 bars, 5 show and
            // dragging reveals the rest. 0 or a negative value leaves every bar visible. The call
            // comes after setData because the visible range is measured against the data's x
            // range.
            if (displayCount > 0) {
                barChart.setVisibleXRangeMaximum(displayCount);
            }
            // Grows the bars from the bottom over durationMillis, following the chosen easing.
            barChart.animateY(durationMillis, easing);
        }
    }
}
