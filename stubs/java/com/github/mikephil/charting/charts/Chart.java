// Stand-in for MPAndroidChart: the common part of BarChart and LineChart, a plain Canvas renderer.
// It lays out the plot area, draws grid, axis lines and labels, legend and description, animates
// (phase 0..1), and handles touch: tap selects the nearest entry and shows the marker, drag scrolls
// when fewer x units are visible than the data spans, pinch / double tap zoom along x.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart extends View in this stub, whereas in MPAndroidChart it is a ViewGroup.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected final float density;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected Highlight highlighted;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private String noDataText = "暂无数据";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerTap = true;
    private float visibleXRangeMaximum;
    private float zoom = 1f;
    private float xStart = -Float.MAX_VALUE;
    private float xLo;
    private float xHi;
    private float xRange = 1f;
    private float yMin;
    private float yMax = 1f;
    private float valueSpace;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scales;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTap) tap(e.getX());
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoom && scaleEnabled) zoomAt(1.4f, e.getX());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragEnabled || xRange >= xHi - xLo || Math.abs(dx) < Math.abs(dy)) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                xStart += dx / Math.max(1f, content.width()) * xRange;
                invalidate();
                return true;
            }
        });
        scales = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleEnabled) return false;
                float f = pinchZoom || d.getPreviousSpanX() <= 0 ? d.getScaleFactor() : d.getCurrentSpanX() / d.getPreviousSpanX();
                zoomAt(f, d.getFocusX());
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        xStart = -Float.MAX_VALUE;
        zoom = 1f;
        invalidate();
    }

    public T getData() { return mData; }
    public void clear() { setData(null); }
    /**
     * Here this only redraws, since onDraw recomputes ranges and layout each time; in
     * MPAndroidChart it recalculates axes, legend and offsets but does not itself invalidate the
     * view.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public IMarker getMarker() { return marker; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    /** True: pinch zooms by the whole gesture; false: only by its horizontal spread. */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    /** At most this many x units are shown; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so x is the left edge of the plot. */
    public void moveViewToX(float x) {
        xStart = x;
        invalidate();
    }

    public void animateX(int durationMillis) { animatePhase(true, durationMillis, Easing.Linear); }
    public void animateY(int durationMillis) { animatePhase(false, durationMillis, Easing.Linear); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { animatePhase(false, durationMillis, easing); }

    /** Selects the entry at h's x in its data set (null clears) and shows the marker there. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    private void animatePhase(final boolean x, int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        if (x) phaseX = 0f;
        else phaseY = 0f;
        animator.start();
    }

    /** Half the width an entry takes on the x axis (bars need room on both sides). */
    protected abstract float xPadding();

    /** Draws the data sets inside {@link #content}. */
    protected abstract void drawData(Canvas canvas);

    /** Marks the selected entry before the marker is drawn. */
    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    protected float px(float x) {
        return content.left + (x - xStart) / xRange * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The y where bars start and fills end: 0 if inside the axis range. */
    protected float baseline() {
        return Math.max(yMin, Math.min(yMax, 0f));
    }

    /** How many of n entries the x animation has reached. */
    protected int shown(int n) {
        return (int) Math.ceil(n * phaseX);
    }

    protected float dp(float v) {
        return v * density;
    }

    protected void valueText(Canvas canvas, DataSet<?> set, String text, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        layoutContent();
        drawGridAndAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        Entry e = highlighted == null ? null : entryFor(highlighted);
        if (e != null) {
            highlighted.setDraw(px(e.getX()), py(e.getY() * phaseY));
            drawHighlight(canvas, highlighted);
        }
        canvas.restoreToCount(save);
        drawLegendAndDescription(canvas);
        if (e != null && marker != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, highlighted.getDrawX(), highlighted.getDrawY());
        }
    }

    private void computeRanges() {
        float lo = mData.getYMin();
        float hi = mData.getYMax();
        // Both y axes share one range, taken from the left axis's fixed limits or from all the
        // data; in MPAndroidChart the right axis has its own range from the sets bound to it. Data
        // that never goes below 0 always starts at 0 here, while MPAndroidChart by default leaves
        // 10% space below the data minimum.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : lo >= 0 ? 0f : lo - (hi - lo) * 0.1f;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : hi + (hi - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        xLo = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : mData.getXMin() - xPadding();
        xHi = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : mData.getXMax() + xPadding();
        if (xHi <= xLo) {
            xLo -= 0.5f;
            xHi += 0.5f;
        }
        xRange = (xHi - xLo) / zoom;
        if (visibleXRangeMaximum > 0) xRange = Math.min(xRange, visibleXRangeMaximum);
        xStart = Math.max(xLo, Math.min(xHi - xRange, xStart));
    }

    private void layoutContent() {
        float left = dp(8);
        float right = getWidth() - dp(8);
        float top = dp(8);
        float bottom = getHeight() - dp(4);
        float footer = 0;
        if (legend.isEnabled() && hasLabels()) footer = dp(legend.getTextSize()) * 1.8f;
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            footer = Math.max(footer, dp(description.getTextSize()) * 1.8f);
        }
        bottom -= footer;
        left += labelWidth(axisLeft);
        right -= labelWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = dp(xAxis.getTextSize()) * 1.6f;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
                bottom -= h;
            } else if (xAxis.isOnTop()) {
                top += h;
            } else {
                bottom -= h;
            }
        }
        valueSpace = 0;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) valueSpace = Math.max(valueSpace, dp(set.getValueTextSize()) * 1.3f);
        }
        content.set(left, top + valueSpace, Math.max(left + 1, right), Math.max(top + valueSpace + 1, bottom));
    }

    private boolean hasLabels() {
        for (DataSet<?> set : mData.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) return true;
        }
        return false;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        float step = axis.labelStep(yMax - yMin);
        for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3f; v += step) {
            w = Math.max(w, paint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return w + dp(6);
    }

    private void drawGridAndAxes(Canvas canvas) {
        paint.setStrokeWidth(dp(0.7f));
        // y grid and labels
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean isLeft = axis == axisLeft;
            float step = axis.labelStep(yMax - yMin);
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3f; v += step) {
                float y = py(v);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(axis.getGridColor());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    paint.setColor(axis.getTextColor());
                    float x = isLeft ? content.left - dp(4) : content.right + dp(4);
                    canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, y + paint.getTextSize() / 3f, paint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.setColor(axis.getAxisLineColor());
                float x = isLeft ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        // x grid and labels
        if (!xAxis.isEnabled()) return;
        float step = xAxis.labelStep(xRange);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        boolean top = xAxis.isOnTop() || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = !xAxis.isOnTop();
        for (float v = (float) Math.ceil(xStart / step) * step; v <= xStart + xRange + step * 1e-3f; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                if (top) canvas.drawText(label, x, content.top - dp(4) - valueSpace, paint);
                if (bottom) canvas.drawText(label, x, content.bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseY = getHeight() - dp(4);
        if (legend.isEnabled()) {
            float x = dp(8);
            float form = dp(legend.getFormSize());
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            for (DataSet<?> set : mData.getDataSets()) {
                if (TextUtils.isEmpty(set.getLabel())) continue;
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseY - paint.getTextSize() / 2f - form / 2f, x + form, baseY - paint.getTextSize() / 2f + form / 2f, paint);
                x += form + dp(4);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseY - paint.getTextSize() * 0.15f, paint);
                x += paint.measureText(set.getLabel()) + dp(12);
            }
        }
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(8), baseY - paint.getTextSize() * 0.15f, paint);
        }
    }

    private Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        for (Entry e : mData.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** Selects the entry nearest to the tap (within 48dp), or clears the selection. */
    private void tap(float x) {
        if (mData == null) return;
        Highlight best = null;
        float bestDistance = dp(48);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getValues()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        boolean same = best != null && highlighted != null && best.getX() == highlighted.getX()
                && best.getDataSetIndex() == highlighted.getDataSetIndex();
        highlightValue(same ? null : best);
    }

    private void zoomAt(float factor, float focusPx) {
        float share = (focusPx - content.left) / Math.max(1f, content.width());
        float focusX = xStart + share * xRange;
        // Only the x axis zooms here, and the scale is held between 1 and 20; MPAndroidChart zooms
        // y as well by default and has no such upper limit unless one is set.
        zoom = Math.max(1f, Math.min(20f, zoom * factor));
        xRange = (xHi - xLo) / zoom;
        if (visibleXRangeMaximum > 0) xRange = Math.min(xRange, visibleXRangeMaximum);
        xStart = focusX - share * xRange;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        scales.onTouchEvent(event);
        if (!scales.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }
}
