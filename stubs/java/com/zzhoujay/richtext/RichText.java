// Stand-in for RichText (com.zzhoujay.richtext): a small working replacement written from this
// project's callers. Renders HTML into a TextView with android.text.Html; <img> sources are loaded
// with Glide, scaled to the TextView's width, and the text is refreshed when each one arrives.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public void into(final TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final Holder holder = new Holder();
                if (source == null || source.isEmpty()) return holder;
                Glide.with(textView.getContext().getApplicationContext()).load(source).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (w <= 0 || h <= 0) { w = Math.max(max, 1); h = w; }
                        if (max > 0 && w > max) { h = h * max / w; w = max; }
                        resource.setBounds(0, 0, w, h);
                        holder.drawable = resource;
                        holder.setBounds(0, 0, w, h);
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                return holder;
            }
        }, null));
    }

    /** Placeholder handed to Html that draws the image once Glide has loaded it. */
    private static class Holder extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
