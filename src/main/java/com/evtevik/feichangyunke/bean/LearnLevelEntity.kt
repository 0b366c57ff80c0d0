/*
 * Models a learning-level response with code, message and nullable data. The data holds scores, a
 * level, a Double percentage and a ranked list of level names with their scores.
 */
package com.evtevik.feichangyunke.bean

class LearnLevelEntity {
    var data: LearnLevelData? = null
    var code: String? = ""
    var message: String? = ""

    class LearnLevelData {
        var ewa_score: String? = ""
        var level: String? = ""
        var need_score: String? = ""
        var e_id: String? = ""
        var percentage: Double? = 0.0
        var level_rank: ArrayList<LearnLevelInfo>? = arrayListOf()

        class LearnLevelInfo {
            var rank_name: String? = ""
            var rank_score: String? = ""
        }
    }
}
