/*
 * Unlike the text codes of the other replies, code is an Int here, and data starts non-null.
 */
package com.evtevik.feichangyunke.bean

/**
 * 单词是否在生词本: is_add "1" means it is.
 */
class WordStatusEntity {
    var code: Int = 0
    var message: String? = ""
    var data: DataInfo = DataInfo()

    class DataInfo {
        var is_add: String? = ""
    }
}
