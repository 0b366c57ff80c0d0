/*
 * Pairs money and num strings, copied from the constructor into nullable properties.
 */
package com.evtevik.feichangyunke.bean

class InvestClassCoinEntity(money:String, num:String) {
    var money: String? = ""
    var num: String? = ""

    init {
        this.money = money
        this.num = num
    }
}
