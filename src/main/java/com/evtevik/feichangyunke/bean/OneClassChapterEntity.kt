/*
 * Models a chapter-list response: a nullable payload that pairs a rank block with a nullable list
 * of chapter entries. The rank block is created eagerly, so it is never null.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

class OneClassChapterEntity {
    /*
    * 课程章节列表
    * */
    var data: OneClassChapterInfo? = null
    var code: String? = ""
    var message: String? = ""

    class OneClassChapterInfo {
        var rank: RankInfo = RankInfo()
        var list: ArrayList<ListInfo>? = null

        class RankInfo {
            var is_buy: Int = 0
            var rank_dept_id: String? = ""
            var dept_name: String? = ""
            var percentage: Int? = 0
        }

        class ListInfo : Serializable {
            var id: Int? = 1
            var title: String? = "子测试"
            var read: String? = "1"
        }
    }
}
