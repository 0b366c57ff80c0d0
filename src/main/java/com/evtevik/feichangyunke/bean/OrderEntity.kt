package com.evtevik.feichangyunke.bean

import java.io.Serializable

class OrderEntity {
    var code: String? = ""
    var message: String? = ""
    var data: OrderInfo = OrderInfo()

    /**
     * Serializable so a whole order, with its nested goods info and address, can travel between
     * screens; the nested types must stay serializable too.
     */
    class OrderInfo : Serializable{
        var id: String? = ""//订单ID
        var order_number: String? = ""//订单编号
        var buyer_id: String? = ""//买家ID
        var seller_id: String? = ""//卖家ID
        var goods_id: String? = ""//商品ID
        var goods_name: String? = ""//商品名称
        // Status and payment type are string codes, so compare against "1", "2" and "3", not
        // integers.
        var trade_status: String? = ""//(1)等待支付（2）支付成功(3)支付失败
        var order_amount: String? = ""//订单金额
        var pay_amount: String? = ""//实际支付金额
        var pay_type: String? = ""//支付类型 1学币 2微信 3支付宝
        var pay_time: String? = ""//支付时间
        var time: String? = ""//下单时间
        var outer_trade_no: String? = ""//第三方订单号
        var create_time: String? = ""//创建时间
        var remark: String? = ""//备注
        var freight: String? = ""//运费
        var discounts: String? = ""//优惠
        var original_price: String? = ""//原价
        var address_id: String? = ""//收货地址ID
        var kcb: String? = ""//课程币支付数
        var order_from: String? = ""//订单来源
        var goods_info: SeriesClassEntity.DataInfo? = SeriesClassEntity.DataInfo()//商品详情
        // Non-null and empty by default, so an absent type reads as "" rather than null.
        var catetroy:String=""//类型 1:新课程 2：系列课 3：专辑课
        var address:AddressListEntity.AddressListInfo= AddressListEntity.AddressListInfo()
    }
}
