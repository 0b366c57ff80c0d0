// Stand-in for MPAndroidChart: the horizontal axis, drawn below (default) or above the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }

    /** True when the labels go above the chart area. */
    public boolean isOnTop() {
        // TOP_INSIDE and BOTTOM_INSIDE act like TOP and BOTTOM here; MPAndroidChart draws them
        // inside the plot.
        return position == XAxisPosition.TOP || position == XAxisPosition.TOP_INSIDE;
    }
}
