/*
 * Reads an asset file as text and puts questionBody in place of every occurrence of the literal
 * "htmlstring".
 */
package com.evtevik.feichangyunke.utils

import com.blankj.utilcode.util.ResourceUtils

object HtmlFileUtils {
    /**
     * 从 assets 目录下读取数据.
     */
    fun getFromAssets(fileName: String, questionBody: String): String {
        var htmlString = ResourceUtils.readAssets2String(fileName)

        htmlString = htmlString.replace("htmlstring", questionBody)

        return htmlString
    }
}
