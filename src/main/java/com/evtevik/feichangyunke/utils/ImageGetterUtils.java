/*
 * Supplies images to Html.fromHtml: each getDrawable returns an empty placeholder at once and
 * starts a Glide load. When the bitmap arrives it goes inside the placeholder and both get the
 * final bounds. The TextView's text is then set again, so the spans are laid out at the new size.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的图片加载：先放一个空的占位，Glide 取到图后按 TextView 宽度缩放，再刷新文字。
 */
public class ImageGetterUtils {

    public static class MyImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder starts with a null bitmap and so zero bounds, taking no space until
            // the load finishes.
            final HolderDrawable holder = new HolderDrawable(context);
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    // Shrinks only wider images and keeps the aspect ratio: 1200x800 in a 600 px
                    // text area becomes 600x400. Before layout the width is 0, so the image keeps
                    // its own size.
                    if (max > 0 && w > max) {
                        h = h * max / w;
                        w = max;
                    }
                    holder.inner = new BitmapDrawable(context.getResources(), resource);
                    holder.inner.setBounds(0, 0, w, h);
                    holder.setBounds(0, 0, w, h);
                    // 重新设置文字，让图片按新的大小排版
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Dropping the bitmap when Glide clears the load means draw stops using a
                    // bitmap Glide may reuse.
                    holder.inner = null;
                }
            });
            return holder;
        }
    }

    /** 占位图：画出加载好的图片，加载前什么都不画 */
    private static class HolderDrawable extends BitmapDrawable {
        Drawable inner;

        HolderDrawable(Context context) {
            super(context.getResources(), (Bitmap) null);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }
    }
}
