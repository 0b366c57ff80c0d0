/*
 * Models an order-detail response whose data object is built eagerly. It reuses the address,
 * subject and teacher types from the address-list and series-class models. Amounts are held as
 * strings such as "10.00", so any arithmetic must parse them first.
 */
package com.evtevik.feichangyunke.bean

/*
* 订单详情参数封装
* */
class OrderDetailEntity {
    var code: String? = "" //状态码
    var message: String? = "" //提示信息
    var data: DataInfo = DataInfo()

    class DataInfo {
        var ec_id: Int? = 1 //系列课ID
        var ec_title: String? = "实验1借助传感器与计算机测速度" //系列课标题
        var ec_cover: String? = "http://cqoss.xstore.ctyun.cn/nas/2021/07/31/eb3e5729-4da7-450d-b4a4-31c41b41dae6.png" //系列课封面
        var ec_original_price: String? = "0.00" //系列课原价
        var discounts: String? = "10.00"//优惠
        var freight: String? = "10.00" //运费
        var pay_amount: String? = "10.00" //支付总金额
        var chapters_count: String? = "0" //课程进度
        var catetroy: String? = "系列课" //课程类型
        // Only this nested object is nullable; subject_name and teacher_name below are always
        // non-null.
        var address: AddressListEntity.AddressListInfo? = AddressListEntity.AddressListInfo() //收货地址集
        var subject_name: SeriesClassEntity.DataInfo.SubjectInfo = SeriesClassEntity.DataInfo.SubjectInfo() //科目
        var teacher_name: SeriesClassEntity.DataInfo.TeacherInfo = SeriesClassEntity.DataInfo.TeacherInfo() //老师集
    }
}
