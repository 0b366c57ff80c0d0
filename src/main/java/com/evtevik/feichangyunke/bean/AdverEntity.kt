/*
 * Maps the launch-ad reply. time arrives as text, so a caller must parse it before counting
 * seconds.
 */
package com.evtevik.feichangyunke.bean

/**
 * 启动广告: the video, its duration in seconds and the page opened on a tap.
 */
class AdverEntity {
    var code: String? = ""
    var data: DataInfo? = null

    class DataInfo {
        var promotional_video_url: String? = ""
        var time: String? = ""
        var url: String? = ""
    }
}
