/*
 * Supplies one line point's value and its x-axis label.
 */
package com.evtevik.feichangyunke.ui.chart;

/**
 * One point for {@link LineChartHelper}: its value and its x label.
 */
public interface ILineChartData {
    float getValue();

    String getLabel();
}
