/*
 * Extends DataClass with code, message and a nullable page of OrderEntity.OrderInfo orders, plus
 * current_page and per_page counters.
 */
package com.evtevik.feichangyunke.bean

class MyOrderListEntity: DataClass(){
    var data: MyOrderListInfo? = null
    var code: String? = ""
    var message: String? = ""

    class MyOrderListInfo{
        var data: MutableList<OrderEntity.OrderInfo>? = null
        var current_page = 0
        var per_page = 1
    }
}
