/*
 * Models a logistics tracking response with status and courier details. Its result holds the
 * tracking number, carrier type and a list of timed status entries. The top-level data is
 * nullable, but result is always built, so it is never null.
 */
package com.evtevik.feichangyunke.bean

class LogisticsEntity {
    var data: LogisticsInfo? = null
    var code: String? = ""
    var message: String? = ""

    class LogisticsInfo {
        var status = ""
        var msg = ""
        var result: LogisticsList = LogisticsList()
        var deliverystatus = ""
        var issign = ""
        var expName = ""
        var expSite = ""
        var expPhone = ""
        var logo = ""
        var courier = ""
        var courierPhone = ""
        var updateTime = ""
        var takeTime = ""

        class LogisticsList {
            var number = ""
            /**
             * The type field and both entry fields start with fixed sample values, so a freshly
             * built object carries them until they are overwritten.
             */
            var type = "STO"
            var list: ArrayList<LogisticsListInfo> = arrayListOf()

            class LogisticsListInfo {
                var time = "2021-08-12 13:39:24"
                var status = "已签收，签收人凭取货码签收。"
            }
        }
    }
}
