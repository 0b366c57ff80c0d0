/*
 * Holds a list of answer records, each keeping an answerJson string beside two mutable lists and
 * an Int-to-Int selectList map, all starting empty.
 */
package com.evtevik.feichangyunke.bean

class FormAnswerEntity {
    var data: List<FormAnswerInfo> = mutableListOf<FormAnswerInfo>()

    class FormAnswerInfo{
        var answerJson = ""
        var sameAnswerIdList: MutableList<Int> = mutableListOf()
        var selectList: MutableMap<Int,Int> = HashMap<Int,Int>()
        var answerList: MutableList<String> = mutableListOf()
    }
}
