/*
 * Models a response made of a code, a message and a list of lesson details. Each lesson detail can
 * hold a list of word entries. Only the word entry class implements Serializable.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

class NewClassDetailListEntity : DataClass() {
    var code: String? = ""
    var message: String? = ""
    /**
     * This list starts out empty rather than null. The type is still nullable, so callers must
     * handle null if it is ever set.
     */
    var data: MutableList<NewClassDetailListInfo>? = ArrayList()

    class NewClassDetailListInfo {
        /*
        * 本节习题课详情
        * */
        var id: Int? = 1
        var title: String? = "子测试"
        var video_ulr: String? = ""
        var content: String? = "子测试"
        // Unlike data above, this list starts as null, so code must check it before iterating.
        var get_word: ArrayList<UnLearnWordInfo>? = null
        var is_buy: Int = 0
        var read: String? = "1"
        var chapter_audio: String = ""
        var audio_duration: String = ""
        var character_story: String? = "1"
        var course_target: String? = "1"
        var examination_id: String? = "1"
        var e_id: String? = "1"
        // Declared val, so Kotlin code can read it but never assign it.
        val courseware: String = ""


        class UnLearnWordInfo : Serializable {
            /*
            * 课程下单词列表
            * */
            var id: String = ""
            var name: String? = "word"
            var soundmark: String = ""
            var voice_url: String = ""
            var example: String? = "this is word"
            var chinese: String? = "单词"
            var get: Int? = 2
            var is_grasp: Int = 0 //0.不是必须掌握单词  1.是必须掌握单词
            var chapterId: Int = 0//章节ID
            var passRecord: Int = 0 //0.未通关过 1.通关过
            /**
             * Non-null Int with a default of 1, while the other flags here default to 0.
             */
            var laravel_through_key: Int = 1
            var is_add: Int = 0 //是否收藏单词 0是未收藏 1是已收藏
            var examination_id: String = ""
        }
    }
}
