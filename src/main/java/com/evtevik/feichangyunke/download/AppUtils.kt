/*
 * Reads the package name back through PackageManager, which for the app's own package gives the
 * same value as context.packageName.
 */
package com.evtevik.feichangyunke.download

import android.content.Context

/**
 * Facts about the installed app used by the downloads.
 */
object AppUtils {

    /** The app's package name, the folder its downloads go into. */
    fun getPackageInfo(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    }
}
