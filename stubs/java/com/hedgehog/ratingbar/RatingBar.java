// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar): a small working replacement written
// from this project's callers. A horizontal LinearLayout of five star views drawn in code; a star
// is filled by the rating (partly for a fraction). Tapping star n sets the rating to n and tells
// the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes are ignored in this stub: there are always five stars, each a 24dp vector star
     * with fixed grey and amber colours and 4dp side margins, and every star can be tapped. The
     * hedgehog RatingBar instead reads its star count, star size, spacing, drawables and
     * clickability from XML.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = context.getResources().getDisplayMetrics().density;
        int size = Math.round(24 * dp);
        int gap = Math.round(4 * dp);
        for (int i = 0; i < STAR_COUNT; i++) {
            StarView v = new StarView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            final int count = i + 1;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(count);
                    if (listener != null) listener.onRatingChange(count);
                }
            });
            addView(v, lp);
        }
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setFill(Math.max(0, Math.min(1, star - i)));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private static class StarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        StarView(Context context) {
            super(context);
        }

        void setFill(float f) {
            fill = f;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            path.reset();
            float cx = w / 2f, cy = h / 2f, outer = Math.min(w, h) / 2f, inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double a = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(0, 0, getWidth() * fill, getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
