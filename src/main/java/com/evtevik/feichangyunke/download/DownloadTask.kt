package com.evtevik.feichangyunke.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evtevik.feichangyunke.utils.MLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * One download. start asks for the size (HttpUtil.getContentLength), then fetches the bytes from
 * what is already on disk to the end (downloadFileByRange) into "<name>.tmp", renamed to the file
 * when complete. pause keeps the partial file, so a later start resumes from it; cancel deletes
 * it. The listener hears on the main thread; progress runs from 0 to 1.
 */
class DownloadTask(private val context: Context, private val point: FilePoint, private val listener: DownloadListener?) {

    @Volatile
    var isDownloading = false
        private set

    @Volatile
    private var isPause = false

    @Volatile
    private var isCancel = false

    private val handler = Handler(Looper.getMainLooper())
    private val file: File
        get() = File(point.filePath ?: context.cacheDir.absolutePath, point.fileName ?: "download")
    private val tmp: File
        get() = File(file.path + ".tmp")

    /** repeat: fetch again even when the file is already there. */
    fun start(repeat: Boolean) {
        if (isDownloading) return
        file.parentFile?.mkdirs()
        if (repeat) {
            file.delete()
            tmp.delete()
        } else if (file.exists()) {
            val done = file
            handler.post { listener?.onFinished(done) }
            return
        }
        isDownloading = true
        isPause = false
        isCancel = false
        HttpUtil.instance!!.getContentLength(point.url, object : Callback {
            override fun onFailure(call: Call, e: IOException) = fail(e)

            override fun onResponse(call: Call, response: Response) {
                val total = response.body()?.contentLength() ?: -1L
                val ok = response.isSuccessful
                response.close()
                if (stopped()) return
                if (!ok || total <= 0) return fail(IOException("no length: HTTP ${response.code()}"))
                val from = tmp.length()
                if (from >= total) return complete()
                HttpUtil.instance!!.downloadFileByRange(point.url, from, total - 1, object : Callback {
                    override fun onFailure(call: Call, e: IOException) = fail(e)

                    override fun onResponse(call: Call, response: Response) = save(response, from, total)
                })
            }
        })
    }

    fun pause() {
        if (isDownloading) isPause = true
    }

    fun cancel() {
        if (isDownloading) {
            isCancel = true
        } else {
            tmp.delete()
            handler.post { listener?.onCancel() }
        }
    }

    /** A 206 answer continues the partial file; a 200 (range ignored) rewrites it from the start. */
    private fun save(response: Response, from: Long, total: Long) {
        if (!response.isSuccessful) {
            response.close()
            return fail(IOException("range: HTTP ${response.code()}"))
        }
        val start = if (response.code() == 206) from else 0L
        try {
            response.body()!!.byteStream().use { input ->
                RandomAccessFile(tmp, "rw").use { out ->
                    out.setLength(start)
                    out.seek(start)
                    val buf = ByteArray(8192)
                    var done = start
                    var percent = -1
                    while (true) {
                        if (stopped()) return
                        val n = input.read(buf)
                        if (n == -1) break
                        out.write(buf, 0, n)
                        done += n
                        val p = (done * 100 / total).toInt()
                        if (p != percent) {
                            percent = p
                            val progress = done.toFloat() / total
                            handler.post { listener?.onProgress(progress) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            return fail(e)
        } finally {
            response.close()
        }
        complete()
    }

    /** Ends the run when pause or cancel was asked for, telling the listener. */
    private fun stopped(): Boolean {
        if (isCancel) {
            isDownloading = false
            tmp.delete()
            handler.post { listener?.onCancel() }
            return true
        }
        if (isPause) {
            isDownloading = false
            handler.post { listener?.onPause() }
            return true
        }
        return false
    }

    private fun complete() {
        val done = file
        tmp.renameTo(done)
        isDownloading = false
        handler.post { listener?.onFinished(done) }
    }

    /** A failed run ends as a pause does: the partial file stays for a later start to resume. */
    private fun fail(e: IOException) {
        isDownloading = false
        MLog.e("download ${point.url}: $e")
        handler.post { listener?.onPause() }
    }
}
