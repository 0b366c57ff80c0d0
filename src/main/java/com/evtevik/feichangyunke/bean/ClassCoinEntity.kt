/*
 * Both the balance query and the coin purchase read this shape, each from its own field of data.
 */
package com.evtevik.feichangyunke.bean

/**
 * 课程币: the balance, or the order created to buy coins.
 */
class ClassCoinEntity {
    var code: String? = ""
    var message: String? = ""
    var data: DataInfo? = null

    class DataInfo {
        var balance: String? = ""
        var order_id: String? = ""
    }
}
