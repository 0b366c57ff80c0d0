/*
 * Holds question records, each with string id, rightAnswer and color fields that all default to
 * empty.
 */
package com.evtevik.feichangyunke.bean

class FormQusetionEntity {
    val data: MutableList<FormQuestionInfo> = mutableListOf<FormQuestionInfo>()

    class FormQuestionInfo{
        var rightAnswer = ""
        var id = ""
        var color = ""
    }
}
