/*
 * Shows one courseware item whose address arrives in the "coursewareUrl" extra. If the address
 * contains ".jpg" or ".png", Glide loads it into an ImageView inside a scroll view. Otherwise the
 * file is fetched with DownloadManager. When the download finishes, displayFile opens the local
 * copy in a TbsReaderView, using the extension that getFileType takes from the path. The reader
 * view is created only on that download path, so onDestroy checks it for null before stopping it.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.tencent.smtt.sdk.TbsReaderView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.download.DownloadListener
import com.evtevik.feichangyunke.download.DownloadManager
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils

import java.io.File

class CoursewareDetailActivity : BaseActivity(), TbsReaderView.ReaderCallback {

    var mTbsReaderView: TbsReaderView? = null
    var mCoursewareUrl: String = ""
    /**
     * Scratch folder on external storage, handed to the reader as "tempPath"; the path is built
     * once, when the activity object is constructed.
     */
    val tbsReaderTemp = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"//自定义文件夹

    override fun getContentViewLayoutID() = R.layout.activity_courseware_detail

    override fun getBundleExtras(extras: Bundle?) {
        // Calling toString() on a missing extra yields the text "null" rather than a Kotlin null,
        // which is why initViewsAndEvents also compares against "null".
        mCoursewareUrl = extras?.getString("coursewareUrl").toString()
    }

    override fun onCallBackAction(type: Int?, data: Any?, extra: Any?) {

    }

    override fun initViewsAndEvents() {

        findViewById<TextView>(R.id.topbar_title)?.text = "课件详情"

        // This is a substring test anywhere in the address, so "x.png?size=2" also counts as an
        // image.
        if (mCoursewareUrl.contains(".jpg") || mCoursewareUrl.contains(".png")) {
            findViewById<NestedScrollView>(R.id.scrollView).visibility = View.VISIBLE
            GlideUtils.loadImage(mContext, mCoursewareUrl, findViewById<ImageView>(R.id.ivCourseware))
        } else {
            findViewById<RelativeLayout>(R.id.mRelativeLayout).visibility = View.VISIBLE
            // An empty or "null" address starts no download, leaving the reader area visible but
            // empty.
            if (!TextUtils.isEmpty(mCoursewareUrl) && mCoursewareUrl != "null") {
                downLoadFile(mCoursewareUrl)
            }
        }

    }

    fun displayFile(fileModel: FileModel) {

        // A new reader is built for each displayed file, with this activity as its ReaderCallback.
        mTbsReaderView = TbsReaderView(this, this)

        val dir = File(tbsReaderTemp)

        // The toast shows whenever the folder was missing, even if mkdir then succeeded, and the
        // file is opened either way.
        if (!dir.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！")
            if (!dir.mkdir()) {//创建文件夹
                Log.d("print", "创建/TbsReaderTemp失败！！！！！")
            }
            Toast.makeText(this, "文件不存在！", Toast.LENGTH_SHORT).show()
        }

        findViewById<RelativeLayout>(R.id.mRelativeLayout).addView(mTbsReaderView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ))

        val bundle = Bundle()
        bundle.putString("filePath", fileModel.path)
        bundle.putString("tempPath", tbsReaderTemp)
        // The type is derived from the downloaded file's own extension.
        mTbsReaderView?.preOpen(getFileType(fileModel.path.orEmpty()), false)
        mTbsReaderView?.openFile(bundle)
    }

    /**
     * Returns the text after the last dot, for example "/d/notes.v2.pdf" gives "pdf"; a path
     * without a dot, or an empty one, gives "".
     */
    private fun getFileType(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null")
            return ""
        }
        Log.d("print", "paramString:$paramString")
        val i: Int = paramString.lastIndexOf('.')
        if (i <= -1) {
            Log.d("print", "i <= -1")
            return ""
        }


        val str = paramString.substring(i + 1)
        Log.d("print", "paramString.substring(i + 1)------>$str")
        return str
    }

    /**
     * 下载文件
     */
    private fun downLoadFile(url: String) {
        // Only onFinished acts; cancel, pause and progress events are ignored, so nothing is shown
        // until the whole file exists.
        val mDownloadManager = DownloadManager()
        mDownloadManager.add(this, url, object : DownloadListener {
            override fun onFinished(file: File) {
                val fileModel = FileModel()
                fileModel.path = file.path
                displayFile(fileModel)
            }

            override fun onCancel() {
            }

            override fun onPause() {
            }

            override fun onProgress(progress: Float) {
            }
        })
        // The listener is registered with add for the same url before download is called.
        mDownloadManager.download(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTbsReaderView != null) {
            mTbsReaderView?.onStop()
            mTbsReaderView?.destroyDrawingCache()
        }
    }

    /**
     * The path is nullable, so displayFile applies orEmpty, which makes getFileType return "" for
     * a null path.
     */
    class FileModel {
        var path: String? = null
    }


    companion object {
        /**
         * @param mContext  上下文
         * @param data      可能需要传递的
         */
        fun start(mContext: Context, data: String? = null) {
            // A null data value is still stored under the key, and getBundleExtras then reads it
            // as the text "null".
            val intent = Intent(mContext, CoursewareDetailActivity::class.java)
            intent.putExtra("coursewareUrl", data)
            mContext.startActivity(intent)
        }
    }
}
