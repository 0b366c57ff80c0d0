/*
 * Shows a startup advertisement with a countdown, then moves on to the login or school screen.
 * getAdver requests the ad. A "200" reply starts the video, sets the countdown length and keeps
 * the detail link. Any reply or error then starts the timer. The timer handler steps num down once
 * a second and calls gotoLogin when it reaches zero, and gotoLogin picks the next screen by
 * whether a token is stored. Pausing clears the pending ticks, and resuming after a pause restarts
 * them.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.AdverEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.base.BaseWebActivity
import com.evtevik.feichangyunke.ui.weight.AdverVideoPlayer
import com.evtevik.feichangyunke.utils.FileUtil
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

class AdverActivity : BaseActivity() {
    /**
     * Set in onPause and read in onResume, so onResume restarts the countdown only after a pause.
     * Before the first pause, the network callback is what starts it.
     */
    var isPause = false
    var isMute = false

    //广告链接
    var adverUrl = ""

    var orientationUtils: OrientationUtils? = null
    /**
     * Seconds left in the countdown. It is 30 unless the ad reply supplies time, and the skip
     * button sets it to 0 so the next tick leaves.
     */
    private var num: Int = 30
    private val timeHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Each tick shows num, decrements it and reposts itself after 1000 ms. From 30 the
                // label runs (30) down to (1), and the next tick sees 0 and calls gotoLogin, about
                // 30 seconds after start.
                0 -> {
                    if (num <= 0) {
                        gotoLogin()
                        return
                    } else {
                        findViewById<TextView>(R.id.tvSkip)?.text = "($num)跳过"
                        if (num > 0) {
                            num -= 1
                        }
                        sendEmptyMessageDelayed(0, 1000)
                    }
                }
                // What 1 drops every queued tick, which stops the countdown while the screen is
                // paused.
                1 -> removeCallbacksAndMessages(null)
            }
        }
    }

    override fun getContentViewLayoutID(): Int  = R.layout.activity_adver

    override fun initViewsAndEvents() {
        getAdver()
        // Starts with the closed-voice icon, which matches the muted state that initVideoPlayer
        // sets.
        GlideUtils.loadImage(mContext,"",findViewById(R.id.ivSound), R.mipmap.icon_adver_close_voice)
        findViewById<TextView>(R.id.tvSkip)?.setOnClickListener {
            num =0
        }
        findViewById<ImageView>(R.id.ivSound).setOnClickListener {
            // Passing the current isMute flips the sound. isMute holds the opposite of the value
            // last passed to changeVideoMute, so false here unmutes and true mutes.
            changeVideoMute(isMute)
        }
        // Opens the ad link in the web screen. adverUrl stays empty until a "200" reply sets it.
        findViewById<TextView>(R.id.tvGoToReply).setOnClickListener {
            var intent = Intent(mContext, BaseWebActivity::class.java)
            intent.putExtra("BUNDLE_KEY_URL", adverUrl)
            intent.putExtra("BUNDLE_KEY_TITLE", "广告详情")
            intent.putExtra("BUNDLE_KEY_ISSHARE", true)
            intent.putExtra("YUNKE_BOTTOM_BUTTON_SHOW", true)
            intent.putExtra("shareimg", "分享")
            mContext.startActivity(intent)
        }
    }

    private fun initVideoPlayer(videoUrl: String) {
        findViewById<AdverVideoPlayer>(R.id.videoPlayer)?.setUp(videoUrl, true ,"")

        //增加封面
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
        var imageView =  ImageView(this)
        imageView!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        imageView!!.setImageResource(R.mipmap.login_bg_fcyk)
        findViewById<AdverVideoPlayer>(R.id.videoPlayer).setThumbImageView(imageView)
        //隐藏标题
        findViewById<AdverVideoPlayer>(R.id.videoPlayer).getTitleTextView().setVisibility(View.GONE);
        //隐藏返回按键
        findViewById<AdverVideoPlayer>(R.id.videoPlayer).getBackButton().setVisibility(View.GONE);

        //是否可以滑动调整
        findViewById<AdverVideoPlayer>(R.id.videoPlayer).setIsTouchWiget(false);
        //设置返回按键功能
        findViewById<AdverVideoPlayer>(R.id.videoPlayer).getBackButton().setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        findViewById<AdverVideoPlayer>(R.id.videoPlayer).startPlayLogic()
        // isMute starts false, so this mutes the video, leaves isMute false and shows the
        // closed-voice icon.
        changeVideoMute(!isMute)
    }

    /**
     * Sets the player's mute to mute and stores its opposite in isMute, so isMute is true while
     * sound plays. Example: mute=false gives sound on, isMute=true and the open-voice icon.
     */
    private fun changeVideoMute(mute: Boolean) {
        GSYVideoManager.instance().setNeedMute(mute)
        isMute = !mute
        if (isMute) {
            GlideUtils.loadImage(mContext,"",findViewById(R.id.ivSound), R.mipmap.icon_adver_open_voice)
        }else{
            GlideUtils.loadImage(mContext,"",findViewById(R.id.ivSound), R.mipmap.icon_adver_close_voice)
        }
    }

    /**
     *得到广告
     */
    fun getAdver(){
        var params = HttpParams()
        OkGoUtils.get(
            "getAdver",
            ApiConstants.URL_ADVER,
            params,
            null,
            object : StringCallback(){
                override fun onSuccess(response: Response<String>?) {
                    var entity = GsonUtils.fromJson(response?.body(), AdverEntity::class.java)
                    // Only a "200" code shows the video; any other response keeps the default
                    // countdown.
                    if (entity.code == "200"){
                        entity?.data?.promotional_video_url?.let { initVideoPlayer(it) }
                        entity?.data?.time?.let { num = it.toInt() }
                        adverUrl = entity?.data?.url.toString()
                    }
                    // The timer starts after every successful reply, even one with no video or a
                    // non-200 code, so the screen always moves on.
                    startTimer()
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // An error also starts the default 30-second countdown, so a failed request
                    // still leads to the next screen.
                    startTimer()
                }
            }
        )
    }

    override fun getBundleExtras(extras: Bundle?) {

    }

    private fun stopTimer() {
        timeHandler.removeCallbacksAndMessages(null)
    }

    private fun startTimer() {
        timeHandler.sendEmptyMessage(0)
    }

    private fun gotoLogin(){
        // Ticks are cleared first so that no queued message calls gotoLogin again after finish.
        stopTimer()
        // A stored token leads to the school screen. Without one, the login screen opens.
        if (TextUtils.isEmpty(FileUtil.getString(mContext, "token"))){
            readyGo(LoginActivity::class.java)
        }else{
            readyGo(SchoolActivity::class.java)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AdverVideoPlayer>(R.id.videoPlayer)?.onVideoResume()
        // The first resume comes before the ad reply, so the timer is not started here then. After
        // a pause, the ticks resume from the current num.
        if (isPause) {
            startTimer()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // Handled as the remove-all case in timeHandler, which clears the queued ticks.
        timeHandler.sendEmptyMessage(1)
        findViewById<AdverVideoPlayer>(R.id.videoPlayer)?.onVideoPause()
    }

    /**
     * 是否启动透明状态栏
     */
    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // In landscape, back presses the fullscreen button to leave fullscreen, and the screen
        // stays open.
        if (orientationUtils != null && orientationUtils!!.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            findViewById<AdverVideoPlayer>(R.id.videoPlayer)?.fullscreenButton?.performClick()
            return
        }
        // Detaches the player callbacks before the activity closes.
        findViewById<AdverVideoPlayer>(R.id.videoPlayer)?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removes queued ticks so that no tick reaches gotoLogin after destroy.
        stopTimer()
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }
}
