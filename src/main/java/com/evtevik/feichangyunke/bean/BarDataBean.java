/*
 * An immutable pair handed to the bar chart through IBarData: the constructor fixes value and
 * label, and the two getters only return them.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.ui.chart.IBarData;

/**
 * One bar of a bar chart: its height and its x label.
 */
public class BarDataBean implements IBarData {
    private float value;
    private String label;

    public BarDataBean(float value, String label) {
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
