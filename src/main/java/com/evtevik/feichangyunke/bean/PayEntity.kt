/*
 * Maps the pay reply; both inner values are kept as raw text and are never parsed here.
 */
package com.evtevik.feichangyunke.bean

/**
 * 支付: data.data is the text handed to the pay channel, data.msg the reason of a failure.
 */
class PayEntity {
    var code: String? = ""
    var data: DataInfo? = null

    class DataInfo {
        var data: String? = ""
        var msg: String? = ""
    }
}
