/*
 * Supplies one bar's height and the label drawn under it.
 */
package com.evtevik.feichangyunke.ui.chart;

/**
 * One bar for {@link BarChartHelper}: its height and its x label.
 */
public interface IBarData {
    float getValue();

    String getLabel();
}
