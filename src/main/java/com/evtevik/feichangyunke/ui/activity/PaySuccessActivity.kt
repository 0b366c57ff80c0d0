/*
 * Shows a completed payment using the class id, order id, channel and amount read as string extras
 * from the intent. It then offers buttons to the class detail and the order detail, each of which
 * finishes this screen after navigating. initView must run before initData, because initData reads
 * the channel and money that initView fills in. Channel "1" or "2" picks the logo and label, and
 * the amount is hidden when it is empty, zero or not a number.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils
import kotlinx.android.synthetic.main.activity_pay_success.*

/**
 * 支付成功
 */
class PaySuccessActivity : BaseActivity() {
    var ec_id = ""
    var order_id = ""
    var channel = ""
    var money = ""

    override fun getContentViewLayoutID() = R.layout.activity_pay_success


    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        topbar_title?.text = "支付结果"

        try {
            // A missing extra reads as an empty string, which the empty checks below catch.
            ec_id = intent.getStringExtra("ec_id") ?: ""
            order_id = intent.getStringExtra("order_id") ?: ""
            channel = intent.getStringExtra("channel") ?: ""
            money = intent.getStringExtra("money") ?: ""
        } catch (e: Exception) {
        }

        // An empty channel hides the row. Any value other than "1" or "2" keeps the row visible
        // but leaves its logo and label unset.
        if (channel.isEmpty())
            rlChannel.visibility = View.GONE

        // 查看课程详情
        tvCheckClssDetail?.setOnClickListener {
            if (ec_id.isEmpty()) {
                ToastUtils.showShort("暂未获取到课程数据")
            } else {
                // toInt() throws NumberFormatException if ec_id is not a whole number.
                val bundle = Bundle().apply { putInt("type", 3);putInt("ec_id",ec_id.toInt()) }
                readyGo(SeriesClassDetailActivity::class.java, bundle)
                finish()
            }
        }

        // 查看订单
        tvCheckOrder?.setOnClickListener {
            // An empty order id only shows a toast and keeps this screen open.
            val bundle = Bundle().apply { putString("order_id", order_id)}

            if (order_id.isEmpty()) {
                ToastUtils.showShort("暂未获取到订单数据")
            } else {
                readyGo(MyOrderDetailActivity::class.java, bundle)
                finish()
            }
        }
    }

    private fun initData() {
        if (channel == "1") {
            GlideUtils.loadImage(mContext, "", ivLogo, R.mipmap.icon_alipay_logo)
            tvPayChannel.text = "使用支付宝付款"
        } else if (channel == "2") {
            GlideUtils.loadImage(mContext, "", ivLogo, R.mipmap.icon_wechat_logo)
            tvPayChannel.text = "使用微信付款"
        }

        try {
            // "0.00" or "0" parses to 0.0 and hides the amount; "abc" throws and the catch hides
            // it as well.
            if (money.isEmpty() || money.toDouble() == 0.00)
                tvShouldPay.visibility = View.GONE
        } catch (e: Exception) {
            tvShouldPay.visibility = View.GONE
        }

        // The text is set even when the view is hidden, and always carries the ￥ prefix before
        // money.
        val str = "<font color='#333333'>实付金额  </font>回复<font color='#ff0000'>￥$money</font>"
        tvShouldPay?.text = Html.fromHtml(str)
    }
}
