/*
 * Maps the address list reply: code and message report the outcome and data holds the addresses.
 * AddressListInfo keeps every server value as nullable text except is_default, an Int where 1
 * marks the default address.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

/**
 * 收货地址列表; the save and delete calls answer with the same code and message.
 */
class AddressListEntity {
    var code: String? = ""
    var message: String? = ""
    var data: MutableList<AddressListInfo>? = null

    /**
     * Serializable: an address travels in Intents and inside an order.
     */
    class AddressListInfo : Serializable {
        var id: String? = null//地址ID
        var user_name: String? = null//收货人
        var phone: String? = null
        var province: String? = null
        var city: String? = null
        var district: String? = null
        var address: String? = null//详细地址
        var address_type: String? = null//0家 1公司 2学校
        /**
         * Stays null when the reply leaves it out, which is neither 1 nor any other number.
         */
        var is_default: Int? = null//1默认地址
        // Set on the client only: the address chosen in the list.
        var isChoice: Boolean = false
    }
}
