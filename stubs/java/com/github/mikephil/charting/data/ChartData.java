// Stand-in for MPAndroidChart: the data sets shown by one chart, with their value bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public T getDataSetByIndex(int index) { return dataSets.get(index); }
    public void addDataSet(T set) { dataSets.add(set); }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueTextSize(float size) { for (T set : dataSets) set.setValueTextSize(size); }
    public void setValueTextColor(int color) { for (T set : dataSets) set.setValueTextColor(color); }
    public void setDrawValues(boolean enabled) { for (T set : dataSets) set.setDrawValues(enabled); }
    public void setValueFormatter(ValueFormatter f) { for (T set : dataSets) set.setValueFormatter(f); }
    public void setHighlightEnabled(boolean enabled) { for (T set : dataSets) set.setHighlightEnabled(enabled); }

    public float getXMin() { return bound(true, true); }
    public float getXMax() { return bound(true, false); }
    public float getYMin() { return bound(false, true); }
    public float getYMax() { return bound(false, false); }

    private float bound(boolean x, boolean min) {
        float r = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (T set : dataSets) {
            for (Entry e : set.getValues()) {
                float v = x ? e.getX() : e.getY();
                r = min ? Math.min(r, v) : Math.max(r, v);
            }
        }
        return getEntryCount() == 0 ? 0f : r;
    }
}
