/*
 * Models a course list response. The outer object carries code, message and a paged
 * SeriesClassInfoList, whose data holds DataInfo courses. Each course nests a teacher, a subject,
 * a category and a tree of ChapterInfo with ListInfo leaves.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * @description 课程实体类
 */
class SeriesClassEntity {
    /**
     * Null until assigned, so readers must null-check it before reaching the course list.
     */
    var data: SeriesClassInfoList? = null
    var code: String? = ""
    var message: String? = ""


    /**
     * Wraps a single DataInfo instead of a list.
     */
    class SeriesClassInfoData {
        var data: DataInfo? = null
    }

    class SeriesClassInfoList {
        var data: ArrayList<DataInfo>? = null
        var current_page = 0
        var per_page = 1
        var message: String? = ""
        var code: String? = ""
    }

    /**
     * DataInfo and every type nested in it implement Serializable, so a whole course with its
     * chapter tree can be serialized.
     */
    class DataInfo() : Serializable {
        var ec_id: Int? = 1
        var fk_teacher_id: Int? = 1
        /**
         * Non-null with default instances, so teacher and subject fields can be read without null
         * checks.
         */
        var teacher_name = TeacherInfo()
        var subject_name = SubjectInfo()
        var ec_title: String? = "实验1借助传感器与计算机测速度"
        var ec_cover: String? = "http://cqoss.xstore.ctyun.cn/nas/2021/07/31/eb3e5729-4da7-450d-b4a4-31c41b41dae6.png"
        var ec_original_price: String? = "0.00"
        var discounts: String? = "10.00"
        var percentage: Int? = 0
        var ec_description: String? = "实验1借助传感器与计算机测速度"
        var category: CategoryInfo? = CategoryInfo()
        var catetroy: String? = "系列课"
        var is_buy = 0
        var url_H5: String? = ""
        var collect: String? = ""
        var buy_info: String? = "购买须知"
        /**
         * Initializers run in declaration order, so this copies percentage once and starts as 0.
         * It does not follow later changes to percentage.
         */
        var buy_class: Int? = percentage
        var chapters_count: Int? = 1
        var is_printing: String? = "0"
        var freight: String? = "0"

        class TeacherInfo : Serializable {
            var user_id: Int? = 1
            var user_name: String? = "admin"
            var nick_name: String? = "admin"
            var laravel_through_key: Int? = 1
        }

        class SubjectInfo : Serializable {
            var s_id: Int? = 13
            var s_name: String? = "高中物理"
        }

        class CategoryInfo : Serializable {
            var crouse_type_id: String? = ""
            var crouse_type_name: String? = ""
        }

        var fk_subject_id: Int? = 13
        var chapters: ArrayList<ChapterInfo>? = null

        class ChapterInfo : Serializable {
            var rank_dept_id: String? = ""
            var rank_id: String? = "测试"

            var dept_name: String? = "测试"
            var percentage: String? = ""
            var parent_id: String? = ""
            var is_show: String? = ""
            var chapter_list: ArrayList<ListInfo>? = null
            /**
             * Recursive: chapters nest child chapters to form a tree, while chapter_list holds
             * that chapter's ListInfo entries.
             */
            var children: ArrayList<ChapterInfo>? = null
        }

        class ListInfo : Serializable {
            var id: Int? = 1
            var title: String? = "子测试"
            var read: String? = "1"
        }
    }

}
