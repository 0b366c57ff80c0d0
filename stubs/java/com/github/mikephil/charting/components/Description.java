// Stand-in for MPAndroidChart: a small text drawn at the chart's bottom right (empty by default).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * MPAndroidChart starts with visible placeholder text.
     */
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
