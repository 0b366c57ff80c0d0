/*
 * Displays an original text and its translation or notes from an entity passed as the "dataInfo"
 * extra, and can play its audio from the top-bar icon. start() packs the entity into the intent
 * and launches this screen with request code 24, and getBundleExtras unpacks it. An isNotes value
 * of "2" selects the read-and-translate title and shows the icon. Any other value, or a null
 * entity, selects the notes title and hides the icon. Audio goes through the layout's GSY player,
 * and every player is released on destroy.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.ReadAndTranslateEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils
import kotlinx.android.synthetic.main.activity_read_and_translate.*

import java.io.Serializable

/**
 *   朗读翻译/查看注释
 */
class ReadAndTranslateActivity : BaseActivity() {
    var mData: ReadAndTranslateEntity? = null

    override fun getBundleExtras(extras: Bundle?) {
        // The cast is nullable, so a missing "dataInfo" extra leaves mData null.
        mData = extras?.getSerializable("dataInfo") as? ReadAndTranslateEntity
    }

    override fun initViewsAndEvents() {
        if (mData?.isNotes == "2") {
            topbar_title?.text = "朗读翻译"
            topbar_right_iv1?.visibility = View.VISIBLE
        } else {
            topbar_title?.text = "查看注释"
            topbar_right_iv1?.visibility = View.GONE
        }

        GlideUtils.loadImage(mContext, "", topbar_right_iv1, R.mipmap.icon_adver_open_voice)

        topbar_right_iv1.setOnClickListener {
            // Without an audio URL the tap does nothing; otherwise the URL is set on the layout's
            // player and playback starts.
            if (mData?.audioURL != null) {
                val mPlayer = findViewById<View>(R.id.audioPlayer) as StandardGSYVideoPlayer
                playVoice(mPlayer, mData!!.audioURL!!)
            }
        }

        // If mData is null, both texts print the word "null" after their headings.
        text1.text = Html.fromHtml("原文<br>${mData?.name}")
        text2.text = Html.fromHtml("译文<br>${mData?.example}")
    }

    private fun playVoice(audioPlayer: StandardGSYVideoPlayer, url: String) {
        audioPlayer.setUp(url, true, "")
        audioPlayer.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing after super.onDestroy stops any playback started from this screen.
        GSYVideoManager.releaseAllVideos()
    }

    override fun getContentViewLayoutID() = R.layout.activity_read_and_translate

    companion object {
        fun start(mContext: Context, data: ReadAndTranslateEntity? = null) {
            val intent = Intent(mContext, ReadAndTranslateActivity::class.java).apply {
                if (data != null)
                    putExtra("dataInfo", data as Serializable)
            }

            (mContext as Activity).startActivityForResult(intent, 24)
        }
    }
}
