// Stand-in for haibin CalendarView (com.haibin.calendarview): a small working replacement written
// from this project's callers. One week row; subclasses draw each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = c.hasScheme(), selected = isSelected(c);
            boolean drawScheme = !selected || onDrawSelected(canvas, c, x, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, c, x);
            onDrawText(canvas, c, x, hasScheme, selected);
        }
    }

    /** Called before each draw of the row. */
    protected void onPreviewHook() {
    }

    /** Draws the selection of a cell; returning true also draws its schemes. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
