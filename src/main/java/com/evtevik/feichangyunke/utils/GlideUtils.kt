/*
 * Wraps Glide image loading for views. The two-argument loadImage passes the app logo to the
 * four-argument version, which uses it as both placeholder and error image and skips the disk
 * cache. loadLocalGif loads a resource id with center crop, high priority and automatic disk
 * caching. It attaches a listener whose callbacks both return false, so Glide's normal handling
 * still applies.
 */
package com.evtevik.feichangyunke.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evtevik.feichangyunke.R

/**
 *   描述：Glide工具类
 */
object GlideUtils {

    /**
     * 加载图片资源
     */
    @JvmStatic
    fun loadImage(mContext: Context?, path: String = "", mImageView: ImageView?) {
        loadImage(mContext, path, mImageView, R.mipmap.icon_logo_yunke)
    }

    /**
     * 加载图片资源
     */
    @JvmStatic
    fun loadImage(mContext: Context?, path: String = "", mImageView: ImageView?,ids:Int) {
        // If the context or view is null, nothing is loaded and the view keeps whatever it already
        // shows.
        if (mContext != null && mImageView != null) {
            Glide.with(mContext)
                    .load(path)
                    .placeholder(ids)
                    .error(ids)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//设置不缓存
                    .into(mImageView)
        }
    }

    /**
     * 加载本地gif
     */
    @JvmStatic
    fun loadLocalGif(mContext: Context?, path: Int?, mImageView: ImageView) {
        val options = RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // Unlike loadImage, a null context here throws instead of being skipped.
        Glide.with(mContext!!)
                .load(path)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide, so the error drawable
                        // is still shown.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide place the drawable into the target view.
                        return false
                    }
                })
                .apply(options)
                .into(mImageView)
    }
}
