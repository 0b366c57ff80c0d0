/*
 * Shows one order's detail screen and lets the user contact support, open logistics, or go to
 * payment. The order id comes from the launching Bundle and drives a single GET request. Its
 * success callback stores the parsed order in orderDetailData and fills every view. Status text
 * and visibility are set from trade_status, pay_type, address and goods_info. The click handlers
 * later read that stored order and the status text the callback wrote, so they depend on the
 * request having completed.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.donkingliang.labels.LabelsView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.OrderEntity
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.weight.CircleImageView
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

/**
 * Is both the screen and its own click listener, so onClick must tell the three registered views
 * apart.
 */
class MyOrderDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the id used for the detail request and forwarded to PayActivity. It stays empty until
     * getBundleExtras runs.
     */
    var order_id:String=""

    /**
     * Holds the label texts handed to lablesClass; each successful response appends two entries.
     */
    var mLablesData: MutableList<String> = ArrayList()
    /**
     * Starts as an empty OrderInfo and is replaced only by a successful response, so clicks made
     * before that read default values.
     */
    var orderDetailData= OrderEntity.OrderInfo()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_order_detail
    }

    override fun getBundleExtras(extras: Bundle?) {
        // Kotlin's toString on a null result gives the text "null", so a missing extra becomes
        // "null" rather than staying empty.
        order_id= extras?.getString("order_id").toString()
    }

    override fun initViewsAndEvents() {
        val tvTopbarTitle = findViewById(R.id.topbar_title) as? TextView
        tvTopbarTitle?.text="订单详情"

        // The request is asynchronous, so the listeners below are attached before any order data
        // exists.
        getMyOrderDetail()

        (findViewById(R.id.llCustomerService) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.tvCancelOrLogistics) as TextView).setOnClickListener(this)
        (findViewById(R.id.tvToPayAct) as TextView).setOnClickListener(this)

        GlideUtils.loadImage(mContext,"",findViewById(R.id.ivCustomerService) as ImageView,R.mipmap.icon_customer_service_yunke)
    }

    /**
     * Matches by comparing the clicked view with a fresh findViewById lookup for each candidate.
     */
    override fun onClick(v: View?) {
        when (v) {
            (findViewById(R.id.llCustomerService) as LinearLayout) -> {
                readyGo(HelpCenterActivity::class.java)
            }
            (findViewById(R.id.tvCancelOrLogistics) as TextView) -> {
                // Chooses the action from the status text the detail callback wrote. Status "4"
                // writes 待收货 and opens logistics; status "0" writes 待付款 and takes the second
                // branch. Any other text does nothing, so these literals must match the ones set
                // in getMyOrderDetail.
                if ("待收货".equals((findViewById(R.id.tvOrderStatus) as TextView).text)) {
                    LogisticsActivity.start(mContext,orderDetailData)
                } else if ("待付款".equals((findViewById(R.id.tvOrderStatus) as TextView).text)) {

                    ToastUtils.showShort("调用接口使订单失效，暂无")
                    // Returns RESULT_OK to the caller and closes this screen.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            (findViewById(R.id.tvToPayAct) as TextView) -> {
                val bundle = Bundle()
                // Reads the course id from the stored order; if goods_info is null, toString
                // yields "null".
                bundle.putString("ec_id", orderDetailData.goods_info?.ec_id.toString())
                bundle.putString("order_id", order_id)
                bundle.putString("type", "1")
                readyGo(PayActivity::class.java, bundle)
            }
        }
    }


    /**
     * 获取订单详情
     */
    fun getMyOrderDetail() {
        // Sends only order_id; the request tag "getMyOrderDetail" is passed to OkGoUtils with it.
        val params= HttpParams()
        params.put("order_id",order_id)
        OkGoUtils.get("getMyOrderDetail", ApiConstants.URL_MYORDERINFO, params, null, object : StringCallback(){
            override fun onSuccess(response: Response<String>?) {
                // Parses the whole body as OrderEntity; the UI is filled only when code equals the
                // string "200".
                val orderInfoBean=GsonUtils.fromJson(response?.body(), OrderEntity::class.java)
                if("200".equals(orderInfoBean.code)){
                    orderDetailData = orderInfoBean.data

                    (findViewById(R.id.tvOrderNum) as TextView).setText(orderInfoBean.data.order_number)
                    // Maps status codes to text, colour and visibility. For example, "4" shows the
                    // channel group and ll1 but hides the pay button. Codes outside "0", "1", "2"
                    // and "4" leave these views as the layout defines them.
                    when (orderInfoBean.data.trade_status) {
                        "0" -> {
                            (findViewById(R.id.tvOrderStatus) as TextView).setText("待付款")
                            (findViewById(R.id.tvOrderStatus) as TextView).setTextColor(resources.getColor(R.color.color_light_red))
                            (findViewById(R.id.ll1) as LinearLayout).visibility = View.VISIBLE
                        }
                        "1" -> {
                            (findViewById(R.id.tvOrderStatus) as TextView).setText("已完成")
                            (findViewById(R.id.tvOrderStatus) as TextView).setTextColor(resources.getColor(R.color.app_theme_color_green))

                            (findViewById(R.id.channelGroup) as Group).visibility = View.VISIBLE
                            (findViewById(R.id.ll1) as LinearLayout).visibility = View.GONE
                        }
                        "2" -> {
                            (findViewById(R.id.tvOrderStatus) as TextView).setText("已取消")
                            (findViewById(R.id.tvOrderStatus) as TextView).setTextColor(resources.getColor(R.color.color_99))
                            (findViewById(R.id.ll1) as LinearLayout).visibility = View.GONE
                        }
                        "4" -> {
                            (findViewById(R.id.tvOrderStatus) as TextView).setText("待收货")
                            (findViewById(R.id.tvOrderStatus) as TextView).setTextColor(resources.getColor(R.color.color_orange))

                            (findViewById(R.id.channelGroup) as Group).visibility = View.VISIBLE
                            (findViewById(R.id.ll1) as LinearLayout).visibility = View.VISIBLE
                            (findViewById(R.id.tvToPayAct) as TextView).visibility = View.GONE
                        }
                    }

                    // pay_type "1" selects the Alipay logo and text, "2" the WeChat ones; any
                    // other value leaves the channel views unchanged.
                    if(orderInfoBean.data.pay_type=="1"){
                        GlideUtils.loadImage(mContext,"",findViewById(R.id.ivPayChannel) as ImageView,R.mipmap.icon_alipay_logo)
                        (findViewById(R.id.tvPayChannel) as TextView).setText("使用支付宝付款")
                    }else if(orderInfoBean.data.pay_type=="2"){
                        GlideUtils.loadImage(mContext,"",findViewById(R.id.ivPayChannel) as ImageView,R.mipmap.icon_wechat_logo)
                        (findViewById(R.id.tvPayChannel) as TextView).setText("使用微信付款")
                    }

                    // A null address hides the whole address block. An address_type outside "0" to
                    // "2" hides only the label.
                    if(orderInfoBean.data.address!=null){
                        (findViewById(R.id.clUserAddress) as ConstraintLayout).visibility= View.VISIBLE
                        when (orderInfoBean.data.address.address_type) {
                            "0" -> {
                                (findViewById(R.id.tvUserAddressLabel) as TextView).setText("家")
                            }
                            "1" -> {
                                (findViewById(R.id.tvUserAddressLabel) as TextView).setText("公司")
                            }
                            "2" -> {
                                (findViewById(R.id.tvUserAddressLabel) as TextView).setText("学校")
                            }
                            else -> {
                                (findViewById(R.id.tvUserAddressLabel) as TextView).visibility = View.GONE
                            }
                        }
                        (findViewById(R.id.tvUserNmae) as TextView).setText(orderInfoBean.data.address.user_name)
                        (findViewById(R.id.tvUserTel) as TextView).setText(orderInfoBean.data.address.phone)
                        (findViewById(R.id.tvUserAddress) as TextView).setText(orderInfoBean.data.address.address)

                    }else{
                        (findViewById(R.id.clUserAddress) as ConstraintLayout).visibility=View.GONE
                    }

                    // The cover is loaded only when both goods_info and ec_cover are non-null, so
                    // no image request is made otherwise.
                    if(orderInfoBean.data.goods_info!=null){
                        if(orderInfoBean.data.goods_info!!.ec_cover!=null){
                            GlideUtils.loadImage(mContext,orderInfoBean.data.goods_info!!.ec_cover!!,findViewById(R.id.ivItemPic) as CircleImageView)
                        }
                    }

                    (findViewById(R.id.tvItemAuthor) as TextView).setText(orderInfoBean.data.goods_info?.teacher_name?.nick_name.toString())
                    (findViewById(R.id.tvClassName) as TextView).setText(orderInfoBean.data.goods_info?.ec_title)
                    (findViewById(R.id.tvChapterNum) as TextView).setText("共"+orderInfoBean.data.goods_info?.chapters_count+"个章节")
                    (findViewById(R.id.tvClassPrice) as TextView).setText(orderInfoBean.data.goods_info?.ec_original_price)
                    (findViewById(R.id.tvClassPrice2) as TextView).setText("￥"+orderInfoBean.data.goods_info?.ec_original_price)

                    (findViewById(R.id.tvFreightPrice) as TextView).setText("￥"+orderInfoBean.data.freight)
                    (findViewById(R.id.tvDiscountPrice) as TextView).setText("-￥"+orderInfoBean.data.discounts)
                    (findViewById(R.id.tvPayable) as TextView).setText("￥"+orderInfoBean.data.pay_amount)


                    // Adds the subject name and category as the two labels. Because the list is
                    // never cleared, each successful response adds two more entries.
                    mLablesData.add(orderInfoBean.data.goods_info?.subject_name?.s_name.toString())
                    mLablesData.add(orderInfoBean.data.goods_info?.catetroy.toString())
                    (findViewById(R.id.lablesClass) as LabelsView?)?.setLabels(mLablesData)
                }
            }
        })
    }
}
