/*
 * An immutable point handed to the line chart through ILineChartData. value and label are fixed at
 * construction and the getters only return them, so a changed point needs a new object.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.ui.chart.ILineChartData;

/**
 * One point of a line chart: its value and its x label.
 */
public class LineDataBean implements ILineChartData {
    private float value;
    private String label;

    public LineDataBean(float value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
