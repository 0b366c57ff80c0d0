/*
 * Shows a pending order's amounts, lets the user pick one of two payment channels, and starts
 * payment through PayUtils, with a countdown that cancels the order when it runs out.
 * getBundleExtras stores the order id, class id and type, then initViewsAndEvents wires the views
 * and requests the order detail. A successful detail response sets num from the server's time and
 * posts the first tick to timeHandler, which reschedules itself each second. money is filled from
 * that same response and later passed to PayUtils with ec_id and orderId. A network error on pay
 * opens PayFailActivity, and event code 109 closes the screen.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.CommEntry
import com.evtevik.feichangyunke.bean.OrderEntity
import com.evtevik.feichangyunke.bean.PayEntity
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.DateUtils
import com.evtevik.feichangyunke.utils.OkGoUtils
import com.evtevik.feichangyunke.utils.PayUtils
import kotlinx.android.synthetic.main.activity_pay.*

class PayActivity : BaseActivity() {
    /**
     * 倒计时时间
     */
    private var num = 900

    /**
     * 订单id
     */
    private var orderId = ""

    /**
     * 班级id
     */
    private var ec_id = ""
    // Holds pay_amount from getPayOrderDetail and stays empty until that request succeeds; a null
    // pay_amount becomes the text "null" through toString().
    private var money = ""
    // Sent unchanged as "type" with every request on this screen and passed on to PayUtils.
    private var type=""


    override fun getContentViewLayoutID() = R.layout.activity_pay

    override fun getBundleExtras(extras: Bundle?) {
        // A missing extra (a coin order has no ec_id) reads as an empty string.
        ec_id = extras?.getString("ec_id") ?: ""
        orderId = extras?.getString("order_id") ?: ""
        type= extras?.getString("type") ?: ""
    }

    override fun isBindEventBusHere() = true

    override fun initViewsAndEvents() {
        initView()
        // Only this request starts the countdown, so the timer shows nothing until the server
        // answers with code "200".
        getPayOrderDetail(type)
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        topbar_title?.text = "去付款"

        // 确认支付
        tvPay?.setOnClickListener {
            // With neither box checked the tap does nothing; the listeners below keep at most one
            // box checked.
            if (cbWeChat.isChecked)
                pay(2,type)
            else if (cbAliPay.isChecked)
                pay(1,type)
        }

        cbWeChat.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.checkbox_selector_yunke), null, null, null)
        cbAliPay.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.checkbox_selector_yunke), null, null, null)

        // Checking one box unchecks the other, so the pair acts like radio buttons, though
        // unchecking can leave both off.
        cbWeChat.setOnCheckedChangeListener { _, checked ->
            if (checked) cbAliPay.isChecked = false }
        cbAliPay.setOnCheckedChangeListener { _, checked -> if (checked) cbWeChat.isChecked = false }
    }

    /**
     * 获取支付订单详细信息
     */
    fun getPayOrderDetail(type:String) {
        val params = HttpParams().apply {
            put("order_id", orderId)
            put("type",type)
        }

        OkGoUtils.get("getPayOrderDetail", ApiConstants.URL_ORDERCPAYINFO, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val entity = GsonUtils.fromJson(response?.body(), OrderEntity::class.java)

                if ("200" == entity.code) {
                    // The server's remaining time replaces the default of 900 seconds when
                    // present.
                    entity.data?.time?.let { num = it.toInt() }
                    // Each successful response posts one message, and that message starts a
                    // self-repeating tick chain.
                    timeHandler.sendEmptyMessage(0)
                    tvOrderPrice.text = entity.data?.order_amount
                    tvDeduction.text = "课程币抵扣  ￥" + entity.data?.discounts
                    val str = "<font color='#333333'>实付金额  </font><font color='#ff0000'>${entity.data?.pay_amount}</font>"
                    // For example, a pay_amount of 12.5 is stored here as "12.5" for the later pay
                    // call.
                    money = entity.data?.pay_amount.toString()
                    tvShouldPay?.text = Html.fromHtml(str)
                } else {
                    ToastUtils.showShort(entity.message)
                }
            }

        })
    }

    /**
     * 支付
     * @channel 2-微信 1-支付宝
     */
    fun pay(channel: Int,type: String) {
        val params = HttpParams().apply {
            put("order_id", orderId)
            put("pay_type", channel)
            put("type", type)
        }

        OkGoUtils.post("pay", ApiConstants.URL_ORDERDOPAY, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val entity = GsonUtils.fromJson(response?.body(), PayEntity::class.java)

                // Code "200" hands the returned payment info to PayUtils; any other code toasts
                // data.msg rather than a top-level message.
                when (entity.code) {
                    "200" -> {
                        val info = entity.data?.data
                        PayUtils(this@PayActivity, channel, info, type,ec_id,orderId,money)
                    }
                    else -> ToastUtils.showShort(entity.data?.msg)
                }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Only request failures reach here; a body with a non-200 code is handled in
                // onSuccess.
                readyGo(PayFailActivity::class.java)
            }


        })
    }

    /**
     * 取消订单
     */
    fun canselOrder() {
        val params = HttpParams().apply {
            put("order_id", orderId)
            put("type",type)
        }

        OkGoUtils.post("canselOrder", ApiConstants.URL_CANCELORDER, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val entry = GsonUtils.fromJson(response?.body(), CommEntry::class.java)

                // Here code is compared as a number. On anything but 200 the screen stays open
                // with the countdown already stopped, because the zero branch posts no further
                // tick.
                if (200 == entry.code) {
                    ToastUtils.showShort(entry.message)
                    finish()
                }
            }

        })
    }

    /**
     * 倒计时
     */
    private val timeHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // At zero no next message is posted, so each chain calls canselOrder once.
                    // With num 2 the ticks show 00:02, then 00:01, and the third tick cancels.
                    if (num <= 0) {
                        canselOrder()
                    } else {
                        val tvTime = findViewById<TextView>(R.id.tvFinishTime)
                        tvTime?.text = DateUtils.convertTime(num, "mm:ss")

                        if (num > 0) --num
                        // Each message posts the next one a second later, so one chain keeps
                        // running until num reaches zero or the queue is cleared.
                        sendEmptyMessageDelayed(0, 1000)
                    }
                }
                1 -> {
                    // Message 1 clears every pending tick. A sender of what = 1 or onDestroy
                    // stops the countdown early.
                    removeCallbacksAndMessages(null)
                }
            }
        }
    }

    override fun onPubEvent(eventCenter: EventCenter<*>?) {
        // Any EventBus event with code 109 closes this screen.
        if (eventCenter?.eventCode == 109)
            finish()
    }

    override fun onDestroy() {
        // Clearing the queue first keeps later ticks from updating views or cancelling the order
        // after the screen is gone.
        timeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
