/*
 * Models a teacher response with code, message and a Serializable DataInfo that reuses the course
 * teacher type.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

/**
 * @description 教师实体类
 */
class TeacherEntity : Serializable {
    var data: DataInfo? = null
    var code :String? = ""
    var message :String? = ""


    class DataInfo : Serializable {
        var t_id: Int? = 1
        /**
         * Copies t_id once at construction, so it starts as 1.
         */
        var fk_user_id = t_id
        var teacher_des: String? = ""
        var teacher_portrait: String? = ""
        var teacher_class_des: String? = ""
        var teacher_name = SeriesClassEntity.DataInfo.TeacherInfo()
    }
}
