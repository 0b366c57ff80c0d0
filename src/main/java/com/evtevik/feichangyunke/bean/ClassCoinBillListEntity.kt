/*
 * Maps the coin bill reply into two independent pages, each with its own list and current_page.
 * Either page stays null when its key is absent, and amounts stay as text.
 */
package com.evtevik.feichangyunke.bean

/**
 * 课程币账单: one page of incoming bills under "_in" and one of outgoing bills under "_out".
 */
class ClassCoinBillListEntity {
    var code: String? = ""
    var data: DataInfo? = null

    class DataInfo {
        var _in: BillPage? = null
        var _out: BillPage? = null

        class BillPage {
            var data: MutableList<BillListInfo>? = null
            var current_page: String? = ""
        }

        class BillListInfo {
            var create_time: String? = ""
            var total: String? = ""//充值金额
            var kcb: String? = ""//课程币
            var remark: String? = ""
        }
    }
}
