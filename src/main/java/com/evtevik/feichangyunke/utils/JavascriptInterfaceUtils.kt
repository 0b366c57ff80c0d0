/*
 * Bridge object given to a WebView so that page JavaScript can call the @JavascriptInterface
 * methods. One method parses a JSON word and opens the word detail screen, then asks the page to
 * close its audio. Another opens a full-screen preview for a single image URL, and a third parses
 * JSON and opens the translate screen. Parse and start failures are caught and only logged.
 */
package com.evtevik.feichangyunke.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity

import com.blankj.utilcode.util.GsonUtils
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo
import com.evtevik.feichangyunke.bean.ReadAndTranslateEntity
import com.evtevik.feichangyunke.ui.activity.ReadAndTranslateActivity
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity

/**
 * 描述：webView与H5交互
 */
class JavascriptInterfaceUtils(var mContext: Context, mWebView: WebView) {
    var mWebView: WebView? = mWebView

    /**
     * JS中调用跳转方法 -- 跳转到单词详情界面
     */
    @JavascriptInterface
    fun jumpToControler(params: String) {
        val mList = mutableListOf<UnLearnWordInfo>()

        // A failure in parsing or starting is logged and swallowed, and the closeAudio call below
        // still runs either way.
        try {
            mList.add(GsonUtils.fromJson(params,UnLearnWordInfo::class.java))
            // After a successful add the list always holds exactly one word, so index 0 and its
            // chapterId are the ones passed on.
            if (mList.size > 0) {
                UnLearnWordDetailActivity.start(mContext, mList, 0, true, mList[0].chapterId, true)
            }
        } catch (e: Exception) {
            Log.d("jsbridge", "收到了js中jumpToControler方法Catch，-------$e")
        }

        // 跳转之后关闭音频播放
        mWebView?.post { mWebView?.loadUrl("javascript:closeAudio()") }
        // WebView calls must run on the UI thread, while bridge methods are invoked from a WebView
        // background thread, so loadUrl above is posted to the view.
        Log.d("jsbridge", "收到了js中jumpToControler方法传递的参数，-------$params")
    }

    /**
     * JS中调用查看大图方法
     */
    @JavascriptInterface
    fun lookImage(imageUrl: String) {
        // An empty URL opens nothing.
        if (imageUrl.isEmpty())
            return

        // The previewer takes a list, so the single URL is wrapped in one.
        val imageList = arrayListOf<String>()
        imageList.add(imageUrl)
        val intent = BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                .previewPhotos(imageList) // 当前预览的图片路径集合
                .isFromTakePhoto(true)
                .build()
        mContext.startActivity(intent)
    }

    /**
     * JS中调用跳转翻译器方法
     */
    @JavascriptInterface
    fun openAppTranslateController(jsonParams: String) {

        Log.d("jsbridge", "收到了js中jumpToControler方法传递的参数，-------$jsonParams")

        try {
            // If the JSON does not parse, the exception goes to the catch and no screen opens.
            val mEntity = GsonUtils.fromJson(jsonParams, ReadAndTranslateEntity::class.java)
            ReadAndTranslateActivity.start(mContext, mEntity)
        } catch (e: Exception) {
            Log.d("jsbridge", "收到了js中jumpToControler方法Catch，-------$e")
        }
    }
}
