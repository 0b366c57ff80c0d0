/*
 * Wraps one shared OkHttp client for asynchronous HTTP calls. Callers get the lazily built
 * singleton through instance. They call getContentLength, whose callback can read the file size
 * from the response, and then call downloadFileByRange for each byte slice. Both methods build a
 * request with Connection: close and pass it to doAsync, so the result arrives on the given
 * Callback rather than being returned. Connect, write and read each time out after 30 seconds.
 */
package com.evtevik.feichangyunke.download

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * http请求工具类
 */
class HttpUtil {
    private val mOkHttpClient: OkHttpClient

    constructor() {
        mOkHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 根据文件的字节数随机读取
     *
     * @param url 下载地址
     * @param startIndex 开始字节数
     * @param endIndex 结束字节数
     * @param callback 回调
     */
    @Throws(IOException::class)
    fun downloadFileByRange(url: String, startIndex: Long, endIndex: Long, callback: Callback) {
        // Both ends of the range are inclusive, so a startIndex of 0 and an endIndex of 99 request
        // 100 bytes.
        val request = Request.Builder().header(
            "RANGE",
            "bytes=$startIndex-$endIndex"
        ).addHeader("Connection", "close").url(url).build()
        doAsync(request, callback)
    }

    /**
     * 获取需要随机访问的文件的大小
     *
     * @param url 文件的下载地址
     * @param callback 回调
     */
    @Throws(IOException::class)
    fun getContentLength(url: String, callback: Callback) {
        // No method is set, so this is a GET, and the callback receives the full body stream.
        val request = Request.Builder().addHeader("Connection", "close").url(url).build()
        doAsync(request, callback)
    }

    /**
     * 异步请求
     *
     * @param request Request请求
     * @param callback 回调
     */
    @Throws(IOException::class)
    private fun doAsync(request: Request, callback: Callback) {
        mOkHttpClient.newCall(request).enqueue(callback)
    }

    /**
     * 同步请求
     *
     * @param request Request请求
     * @throws IOException 抛出异常
     */
    @Throws(IOException::class)
    private fun doSync(request: Request): Response {
        return mOkHttpClient.newCall(request).execute()
    }

    companion object {
        private const val CONNECT_TIMEOUT: Long = 30
        private const val WRITE_TIMEOUT: Long = 30
        private const val READ_TIMEOUT: Long = 30
        var instance: HttpUtil? = null
            get() {
                if (field == null) {
                    // The outer check skips locking once the client exists, and the inner check
                    // keeps two threads that both saw null from each building one.
                    synchronized(HttpUtil::class.java) {
                        if (field == null) {
                            field = HttpUtil()
                        }
                    }
                }
                return field
            }
    }
}
