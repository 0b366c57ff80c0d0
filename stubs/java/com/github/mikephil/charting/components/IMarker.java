// Stand-in for MPAndroidChart: a view drawn at the selected entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Where the marker's top left sits relative to the point it marks. */
    MPPointF getOffset();

    /** The offset, moved so the marker stays inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Fills the marker for this entry; called before draw. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
