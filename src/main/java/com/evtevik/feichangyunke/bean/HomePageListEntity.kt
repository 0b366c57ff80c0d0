/*
 * Models a response with code, message and a nullable list of course-type groups, each nesting
 * goods as SeriesClassEntity.DataInfo items.
 */
package com.evtevik.feichangyunke.bean

class HomePageListEntity {
    var data: ArrayList<DataInfo>? = null
    var code: String? = ""
    var message: String? = ""

    class DataInfo {
        var crouse_type_id:String? = ""
        var parent_id: String? = ""
        var crouse_type_name: String? = ""
        var goods: ArrayList<SeriesClassEntity.DataInfo>? = arrayListOf()
    }
}
