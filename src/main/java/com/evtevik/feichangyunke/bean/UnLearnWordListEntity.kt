/*
 * Models a paged response of unlearned words. UnLearnWordInfo carries the counts and the page, and
 * its list holds DataInfo records that tie words to a user, a chapter and a course title.
 */
package com.evtevik.feichangyunke.bean

import java.util.ArrayList

/**
 * @description 未理解单词列表实体类
 */
class UnLearnWordListEntity {
    var code: String? = ""
    var message: String? = ""
    var type: String? = ""
    /**
     * Non-null and starts as an empty instance, so callers need no null check.
     */
    var data = UnLearnWordInfo()

    class UnLearnWordInfo {
        var list: ArrayList<DataInfo>? = null
        var total_nums: Int? = 0
        var total: Int? = 0
        var current_page: Int? = 0
        var getnums: String? = ""
        var lostnums: String? = ""


    }

    class DataInfo {
        var word: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo>? = null
        var words: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo>? = null

        var id: String? = ""
        var word_id: String? = ""
        var user_id: String? = ""
        /**
         * Starts as 2 until a value is assigned.
         */
        var get: Int? = 2
        var e_id: String? = ""
        var chapt_id: String? = ""
        var chapt_title: String? = ""
        var ec_title: String? = ""
    }
}
