/*
 * Keeps one download task per URL and forwards start, pause and cancel calls to it. A URL must
 * first be registered through add, which fills in the save directory and file name and replaces
 * any earlier task for that URL. The other methods skip URLs that were never added. The shared
 * instance comes from get().
 */
package com.evtevik.feichangyunke.download

import android.content.Context
import android.text.TextUtils

import java.io.File
import java.util.HashMap

class DownloadManager {

    /**
     * Filled on first use of defaultDirectory and then reused, even if a later add passes another
     * context.
     */
    private var DEFAULT_FILE_DIR: String? = null
    private lateinit var context: Context
    private val mDownloadTasks = HashMap<String, DownloadTask>()

    //多个下载
    fun download(urls: Array<String>, repeatDownLoad: Boolean = false) {
        for (url in urls) {
            if (mDownloadTasks.containsKey(url)) {
                mDownloadTasks[url]?.start(repeatDownLoad)
            }
        }
    }

    //单个下载
    fun download(url: String, repeatDownLoad: Boolean = false) {
        if (mDownloadTasks.containsKey(url)) {
            mDownloadTasks[url]?.start(repeatDownLoad)
        }
    }

    //获取文件名
    fun getFileName(url: String): String {
        // Everything after the last slash, so "a/b/c.apk" gives "c.apk"; with no slash, the whole
        // URL is returned.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    //暂停下载
    fun pause(vararg urls: String) {
        for (url in urls) {
            if (mDownloadTasks.containsKey(url)) {
                mDownloadTasks[url]?.pause()
            }
        }
    }

    //取消下载
    fun cancel(vararg urls: String) {
        for (url in urls) {
            if (mDownloadTasks.containsKey(url)) {
                mDownloadTasks[url]?.cancel()
            }
        }
    }

    //添加下载
    fun add(context: Context, url: String, l: DownloadListener?) {
        this.context = context
        add(context, url, null, null, l)
    }

    fun add(context: Context, url: String, filePath: String?, l: DownloadListener?) {
        this.context = context
        add(context, url, filePath, null, l)
    }

    fun add(context: Context, url: String, filePath: String?, fileName: String?, l: DownloadListener?) {
        this.context = context
        // A null or empty path falls back to the default directory, which reads the context set
        // just above.
        val finalFilePath = if (TextUtils.isEmpty(filePath)) defaultDirectory else filePath
        val finalFileName = if (TextUtils.isEmpty(fileName)) getFileName(url) else fileName
        mDownloadTasks[url] = DownloadTask(context, FilePoint(url, finalFilePath, finalFileName), l)
    }

    private val defaultDirectory: String?
        get() {
            if (TextUtils.isEmpty(DEFAULT_FILE_DIR)) {
                // The cache directory plus the package info, each followed by a separator; this
                // throws if there is no external cache directory.
                DEFAULT_FILE_DIR = context.externalCacheDir!!.absolutePath + File.separator + AppUtils.getPackageInfo(context) + File.separator
            }
            return DEFAULT_FILE_DIR
        }

    //是否正在下载（以最后一个匹配的任务为准）
    fun isDownloading(vararg urls: String): Boolean {
        var downloading = false
        for (url in urls) {
            if (mDownloadTasks.containsKey(url)) {
                // For isDownloading(a, b) with both registered, b's state is returned even if a is
                // running; the result is false when no URL matches.
                downloading = mDownloadTasks[url]!!.isDownloading
            }
        }
        return downloading
    }

    companion object {
        private var instance: DownloadManager? = null
        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun get(): DownloadManager {
            if (instance == null) {
                instance = DownloadManager()
            }
            return instance!!
        }
    }
}
