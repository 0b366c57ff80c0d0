// Stand-in for haibin CalendarView (com.haibin.calendarview): a small working replacement written
// from this project's callers. A six-row month grid; subclasses draw each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean hasScheme = c.hasScheme(), selected = isSelected(c);
            boolean drawScheme = !selected || onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, hasScheme, selected);
        }
    }

    /** Draws the selection of a cell; returning true also draws its schemes. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
