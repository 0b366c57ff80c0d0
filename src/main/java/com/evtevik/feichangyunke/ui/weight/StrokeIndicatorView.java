/*
 * Draws one rounded bar per page, centred in the view, with the selected bar twice as long and in
 * the theme colour. setItemCount changes the width and so triggers a new measure, while
 * setSelectedIndex only redraws. All sizes are dp values scaled once by the screen density at
 * construction.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evtevik.feichangyunke.R;

/**
 * 分页指示器：一排圆角短横线，每页一条，当前页的更长并用主题色。
 */
public class StrokeIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private final float strokeLength = 8 * density;
    private final float selectedLength = 16 * density;
    private final float strokeHeight = 3 * density;
    private final float gap = 4 * density;
    private int itemCount;
    private int selectedIndex;

    public StrokeIndicatorView(Context context) {
        super(context);
    }

    public StrokeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // Keeps the selection within 0..itemCount-1; with zero items min gives -1 and max turns it
        // back into 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, itemCount - 1));
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int selectedIndex) {
        // Neither clamped nor followed by requestLayout: the total width counts one long bar
        // whatever the index, so a redraw is enough.
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    private float contentWidth() {
        // Width of all but one short bar with their gaps, plus one long bar; at density 2 with
        // three items that is 2 × (16 + 8) + 32 = 80 px.
        return itemCount <= 0 ? 0 : (itemCount - 1) * (strokeLength + gap) + selectedLength;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(strokeHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts half the spare space from the left, so the row stays centred when the parent
        // gives more than the measured width.
        float x = (getWidth() - contentWidth()) / 2;
        float top = (getHeight() - strokeHeight) / 2;
        for (int i = 0; i < itemCount; i++) {
            boolean selected = i == selectedIndex;
            float length = selected ? selectedLength : strokeLength;
            paint.setColor(ContextCompat.getColor(getContext(), selected ? R.color.app_theme_color : R.color.color_e5));
            rect.set(x, top, x + length, top + strokeHeight);
            canvas.drawRoundRect(rect, strokeHeight / 2, strokeHeight / 2, paint);
            x += length + gap;
        }
    }
}
