// Stand-in for MPAndroidChart: what every chart part (axis, legend, description) shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    /**
     * MPAndroidChart defaults text to black.
     */
    private int textColor = Color.DKGRAY;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    /** In dp. */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
}
