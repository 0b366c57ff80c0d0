/*
 * data and ec_id start non-null, so code that reads them needs no null check unless a parser
 * writes null into them.
 */
package com.evtevik.feichangyunke.bean

/**
 * 创建订单. ec_id is text: it is handed on as a String extra.
 */
class CreateOrderEntity {
    var code: String? = ""
    var message: String? = ""
    var data: DataInfo = DataInfo()

    class DataInfo {
        var pay_status: String? = ""//1 无需支付
        var ec_id: String = ""
        var order_id: String? = ""
        var money: String? = ""
    }
}
