/*
 * Shows one course item's article in a WebView, with buttons that switch between the article page
 * and a translated page, open text dialogs for the item's story and target fields, and hide a hint
 * bar. initViewsAndEvents sets up the WebView first, then sets the button labels and hides buttons
 * based on the item's data, then loads the article URL. That URL is built from the app-wide TOKEN
 * and IDS and the item's id. The inner chrome client turns page alerts into native dialogs and
 * shows HTML5 fullscreen video by attaching the player view to the activity's decor view. An
 * event-bus event with code 110 stops audio in the page and pauses video playback.
 */
package com.evtevik.feichangyunke.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evtevik.feichangyunke.MyApplication
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.CommEntry
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import com.evtevik.feichangyunke.ui.dialog.MyDialog
import com.evtevik.feichangyunke.utils.JavascriptInterfaceUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

import kotlinx.android.synthetic.main.fragment_class_content.*

import org.json.JSONObject

/**
 * ClassContentFragment
 *    内容界面
 */
class ClassContentFragment(var data: NewClassDetailListEntity.NewClassDetailListInfo? = null) : BaseFragment(), View.OnClickListener {
    /**
     * Both pages take the same query string of token, ids and cc_id; when data is null, string
     * concatenation puts the text "null" into cc_id.
     */
    val articleUrl = ApiConstants.URL_ROOT + "bsyx/statics/html/article.html"
    val translateUrl = ApiConstants.URL_ROOT + "bsyx/statics/html/translated.html"

    //是否翻译
    var isTranslate = false

    override fun initViewsAndEvents() {
        // Must run before the loadUrl below, so that JavaScript, the appJsUtils bridge and both
        // clients are in place for the first page.
        initWebView()

        tvGoogleTranslate.text = "谷歌\n翻译"
        tvPsersonStory.text = "人物\n故事"
        tvKeynote.text = "靶点\n问题"
        // A button stays visible only when its text is non-null and non-empty; both null and ""
        // hide it.
        if (data?.character_story != null) {
            if (TextUtils.isEmpty(data?.character_story)) {
                tvPsersonStory.visibility = View.GONE
            }
        } else {
            tvPsersonStory.visibility = View.GONE
        }
        if (data?.course_target != null) {
            if (TextUtils.isEmpty(data?.course_target)) {
                tvKeynote.visibility = View.GONE
            }
        } else {
            tvKeynote.visibility = View.GONE
        }
        //翻译
        tvGoogleTranslate.setOnClickListener(this)
        //人物故事
        tvPsersonStory.setOnClickListener(this)
        //靶点问题
        tvKeynote.setOnClickListener(this)
        //关闭提示
        ivCloseHint.setOnClickListener(this)


        webview.loadUrl(articleUrl + "?token=" + MyApplication.TOKEN + "&ids=" + MyApplication.IDS + "&cc_id=" + data?.id)


    }

    fun initWebView() {
        //使WebView支持HTML5视频
        (mContext!! as Activity).window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        //支持javascript
        webview.settings.javaScriptEnabled = true
        // Every load goes to the network, so switching between the article and translated pages
        // always fetches them again.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Replaces the WebView's default user agent with the JVM's http.agent system property.
        webview.settings.userAgentString = System.getProperty("http.agent")
        webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webview.settings.domStorageEnabled = true
        webview.settings.setDefaultTextEncodingName("utf-8")
        // Page scripts reach JavascriptInterfaceUtils under the name appJsUtils; it receives both
        // the context and this WebView.
        webview.addJavascriptInterface(JavascriptInterfaceUtils(mContext!!, webview), "appJsUtils")
        webview.webViewClient = MyWebViewClient()
        webview.webChromeClient = MyWebChromeClient(mContext!!)

    }

    private class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // After every finished load, including the translated page, injects a script that caps
            // each img at the page width and sets its height to auto so it keeps its aspect ratio.
            view.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];       " + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()")
        }
    }

    private class MyWebChromeClient(val context: Context) : WebChromeClient() {
        private var fullscreenContainer: FullscreenHolder? = null
        private var decor: FrameLayout? = null

        /**
         * The dialog cannot be cancelled, so the page's alert call resumes only through
         * result.confirm() on the ok button; returning true tells the WebView the alert has been
         * handled.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            ActivityUtils.getTopActivity().runOnUiThread {
                val builder: AlertDialog.Builder = AlertDialog.Builder(view.context)
                        .setTitle("详情提示：").setMessage(message)
                        .setPositiveButton("ok") { dialogInterface, i -> result.confirm() }
                builder.setCancelable(false)
                builder.create()
                builder.show()
            }
            return true
        }

        /**
         * An empty full-size frame shown while video loads, in place of the default progress view.
         */
        override fun getVideoLoadingProgressView(): View {
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return frameLayout
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            if (view == null || callback == null) {
                return
            }
            showCustomView(view, callback)
        }

        override fun onHideCustomView() {
            hideCustomView()
            (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        /**
         * Each call builds a new holder, puts the player view in it and stacks it on top of the
         * decor view, replacing the stored reference.
         */
        private fun showCustomView(view: View, callback: CustomViewCallback) {
            decor = (context as Activity).window.decorView as FrameLayout
            fullscreenContainer = FullscreenHolder(context)
            fullscreenContainer!!.addView(view)
            decor?.addView(fullscreenContainer)
        }

        private fun hideCustomView() {
            // Does nothing if no custom view was ever shown; otherwise it removes the holder,
            // which takes the player view with it.
            if (decor == null || fullscreenContainer == null) {
                return
            }

            // Remove the custom view from its container.
            decor?.removeView(fullscreenContainer)
        }

        internal class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
            init {
                setBackgroundColor(ctx.resources.getColor(android.R.color.transparent))
            }

            override fun onTouchEvent(evt: MotionEvent): Boolean {
                // Consumes every touch so that nothing reaches the page or the views beneath the
                // fullscreen video.
                return true
            }
        }

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_class_content
    }

    /**
     * Registers this fragment on the event bus so that onPubEvent receives events.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by comparing it with the synthetic view references.
        if (v == tvGoogleTranslate) {//翻译
            if (isTranslate) {
                webview.loadUrl(articleUrl + "?token=" + MyApplication.TOKEN + "&ids=" + MyApplication.IDS + "&cc_id=" + data?.id)
            } else {
                webview.loadUrl(translateUrl + "?token=" + MyApplication.TOKEN + "&ids=" + MyApplication.IDS + "&cc_id=" + data?.id)
            }
            isTranslate=!isTranslate
        } else if (v == tvPsersonStory) {//人物故事
            // Passes null when data is null; otherwise passes the field itself, which may also be
            // null.
            MyDialog.showTextDialog(mContext, "人物故事", if (data != null) {
                data?.character_story
            } else {
                null
            })
        } else if (v == tvKeynote) {//靶点问题
            MyDialog.showTextDialog(mContext, "靶点问题", if (data != null) {
                data?.course_target
            } else {
                null
            })
        } else if (v == ivCloseHint) {//关闭提示

            cl1.visibility = View.GONE
        }
    }

    /**
     * Shows the video player and sets its URL with the cache flag on, a default thumbnail image,
     * no title or back button, and touch gestures off.
     */
    private fun initVideoPlayer(videoUrl: String) {
        videoPlayer.visibility = View.VISIBLE
        videoPlayer?.let {
            it.setUp(videoUrl, true, "")
        }
        // This show type is a static setting in GSYVideoType, so it applies to every player and
        // not just this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
        val imageView = ImageView(mContext)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        imageView.setImageResource(R.mipmap.login_bg_fcyk)
        videoPlayer.setThumbImageView(imageView)
        videoPlayer.getTitleTextView().setVisibility(View.GONE)
        videoPlayer.getBackButton().setVisibility(View.GONE)

        videoPlayer.setIsTouchWiget(false)
    }

    private fun initAudioPlayer(radioUrl: String) {
        clAudio.visibility = View.VISIBLE
        // The progress listener copies playback progress into audioProgress; playback starts only
        // when ivAudioPlay is tapped, and the time text comes from data rather than from the
        // stream.
        GSYVideoOptionBuilder()
                .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    audioProgress.progress = progress
                }.setUrl(radioUrl)
                .build(radioPlayer)

        audioProgress.progress = 0
        tvAudioTime.text = data?.audio_duration
        ivAudioPlay.setOnClickListener {
            radioPlayer.startPlayLogic()
        }

    }

    /**
     * Sends the text to the translate endpoint and, on code 200, renders the response's data
     * string as HTML in the WebView with no base URL.
     */
    fun translate(text: String) {
        val params = HttpParams()
        params.put("text", text)
        OkGoUtils.get("translate", ApiConstants.URL_GTRANSLATE, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // The body is parsed twice: once into CommEntry to read code, and once as a
                // JSONObject to read data; any exception from that step is caught and nothing is
                // loaded.
                var entry=GsonUtils.fromJson(response?.body(),CommEntry::class.java)
                if (entry.code==200){
                    try {
                        var jObj= JSONObject(response?.body())
                        webview.loadDataWithBaseURL(null, jObj.getString("data"),"text/html", "UTF-8", null)
                    } catch (e:Exception){}

                }
            }
        })
    }

    override fun onFirstUserVisible() {}

    override fun onUserVisible() {}

    override fun onPubEvent(eventCenter: EventCenter<out Any?>?) {
        super.onPubEvent(eventCenter)
        // On code 110, calls the page's closeAudio function and pauses the shared GSYVideoManager;
        // the null check skips both when the webview reference is null.
        if(eventCenter!=null && eventCenter.eventCode==110){
            if(webview!=null){
                webview.loadUrl("javascript:closeAudio()")
                //停止视频
                GSYVideoManager.onPause()
            }

        }
    }
}
