// Stand-in for MPAndroidChart: the row of colored squares with data set labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float formSize = 8f;

    /** In dp. */
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
}
