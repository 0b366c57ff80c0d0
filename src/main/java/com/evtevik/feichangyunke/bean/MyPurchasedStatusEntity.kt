/*
 * Models a purchased-status response whose DataInfo entries form a tree. Each node carries a type
 * id, names and timestamps, and its children list holds further nodes of the same shape.
 */
package com.evtevik.feichangyunke.bean

class MyPurchasedStatusEntity {
    var data: ArrayList<DataInfo>? = null
    var code: String? = ""
    var message: String? = ""

    class DataInfo {
        var crouse_type_id: Int? = 0
        var parent_id: String? = ""
        var crouse_type_name: String? = ""
        var create_time: String? = ""
        var update_time: String? = ""
        var children: ArrayList<DataInfo>? = arrayListOf()
        var s_id: Int? = 0
        var s_name: String? = ""
    }
}
