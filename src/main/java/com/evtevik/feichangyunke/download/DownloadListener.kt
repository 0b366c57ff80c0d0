/*
 * Receives a download's progress, its finished file, cancellation and pausing.
 */
package com.evtevik.feichangyunke.download

import java.io.File

interface DownloadListener {
    fun onProgress(progress: Float)

    fun onFinished(file: File)

    fun onCancel()

    fun onPause()
}
