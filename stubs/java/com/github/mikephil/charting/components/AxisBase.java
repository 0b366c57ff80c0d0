// Stand-in for MPAndroidChart: an axis: its range (fixed or from the data), labels, grid and line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    /**
     * MPAndroidChart's default grid color is Color.GRAY, not light gray.
     */
    private int gridColor = Color.LTGRAY;
    private int axisLineColor = Color.GRAY;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }

    /** Roughly how many labels to show; steps are rounded to 1, 2 or 5 times a power of ten. */
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }
    /**
     * The force flag is ignored, so labels stay on rounded steps; in MPAndroidChart it forces
     * exactly count evenly spread labels.
     */
    public void setLabelCount(int count, boolean force) { setLabelCount(count); }
    public int getLabelCount() { return labelCount; }

    /** Smallest step between labels; setting it turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public float getGranularity() { return granularity; }
    public boolean isGranularityEnabled() { return granularityEnabled; }

    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public void resetAxisMinimum() { axisMinimum = null; }
    public void resetAxisMaximum() { axisMaximum = null; }
    /** Null when the range comes from the data. */
    public Float getAxisMinimum() { return axisMinimum; }
    public Float getAxisMaximum() { return axisMaximum; }

    /** Step between labels over a range of this width. */
    public float labelStep(float range) {
        float raw = range / labelCount;
        if (raw <= 0) return granularityEnabled ? granularity : 1f;
        float base = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float m = raw / base;
        float step = (m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10) * base;
        if (granularityEnabled && granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        return step;
    }
}
