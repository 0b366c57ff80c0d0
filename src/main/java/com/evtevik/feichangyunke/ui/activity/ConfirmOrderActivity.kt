/*
 * Shows a course order before it is created, then creates it and sends the user either to payment
 * or straight to the success screen. The goods id and an optional delivery address arrive through
 * the extras. getOrderDetail posts both to fetch prices, teacher, labels and address, and
 * createOeder posts the same pair to create the order. Picking another address opens
 * UserAddressActivity with request code 21, and a successful return triggers getOrderDetail again.
 * Both requests add address_id only when the address has an id, so without one only goods_id is
 * sent.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.bean.CreateOrderEntity
import com.evtevik.feichangyunke.bean.OrderDetailEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.weight.CircleImageView
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

class ConfirmOrderActivity : BaseActivity() {

    /**
     * Starts as an empty instance rather than null; address_id is sent only when its id is
     * non-null.
     */
    var addressInfo: AddressListEntity.AddressListInfo? = AddressListEntity.AddressListInfo()
    override fun getBundleExtras(extras: Bundle?) {
        (extras?.getSerializable("addressInfo"))?.let {
            addressInfo = it as AddressListEntity.AddressListInfo
        }
        // A missing goodId extra becomes the text "null", because toString is called on a nullable
        // String.
        goods_id = extras?.getString("goodId").toString()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_confirm_order
    }

    override fun initViewsAndEvents() {
        initView()
        getOrderDetail()
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "确认订单"
        findViewById<TextView>(R.id.tvToPayAct)?.setOnClickListener {
            createOeder()
        }
        findViewById<ConstraintLayout>(R.id.clUserAddress)?.setOnClickListener {
            val intent = Intent(mContext, UserAddressActivity::class.java)
            intent.putExtra("source", "order")
            // goods_id must hold a number here, since toInt throws NumberFormatException on any
            // other text.
            intent.putExtra("ecId", goods_id.toInt())
            startActivityForResult(intent, 21)
        }
    }

    var goods_id = ""

    fun getOrderDetail() {
        val httpParams = HttpParams()
        httpParams.put("goods_id", goods_id)
        addressInfo?.id?.let {
            httpParams.put("address_id", it.toInt())
        }
        OkGoUtils.post("getOrderDetail", ApiConstants.URL_ORDERDETAIL, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val fromJson = GsonUtils.fromJson(response?.body(), OrderDetailEntity::class.java)
                if ("200" == fromJson.code) {
                    // With no address in the reply the whole address block is hidden; the when
                    // below then falls to else and also hides the label.
                    if(fromJson.data.address==null) findViewById<ConstraintLayout>(R.id.clUserAddress).visibility = View.GONE
                    // address_type "0", "1" and "2" map to home, company and school labels; any
                    // other value, or null, hides the label.
                    when (fromJson.data.address?.address_type) {
                        "0" -> {
                            findViewById<TextView>(R.id.tvUserAddressLabel).setText("家")
                        }
                        "1" -> {
                            findViewById<TextView>(R.id.tvUserAddressLabel).setText("公司")
                        }
                        "2" -> {
                            findViewById<TextView>(R.id.tvUserAddressLabel).setText("学校")
                        }
                        else->{
                            findViewById<TextView>(R.id.tvUserAddressLabel).visibility=View.GONE
                        }
                    }
                    findViewById<TextView>(R.id.tvUserName).setText(fromJson.data.address?.user_name)
                    findViewById<TextView>(R.id.tvUserTel).setText(fromJson.data.address?.phone)
                    findViewById<TextView>(R.id.tvUserAddress).setText(fromJson.data.address?.address)

                    // Cover image and teacher name are applied only when present; otherwise the
                    // previous value or the layout default stays.
                    if (fromJson.data.ec_cover != null) {
                        GlideUtils.loadImage(mContext, fromJson.data.ec_cover!!, findViewById<CircleImageView>(R.id.ivItemPic))
                    }
                    if (fromJson.data.teacher_name != null) {
                        findViewById<TextView>(R.id.tvItemAuthor).setText("${fromJson.data.teacher_name.nick_name}")
                    }
                    findViewById<TextView>(R.id.tvClassName).setText(fromJson.data.ec_title)
                    findViewById<TextView>(R.id.tvChapterNum).setText("共${fromJson.data.chapters_count}个章节")
                    findViewById<TextView>(R.id.tvClassPrice).setText(fromJson.data.ec_original_price)
                    // The original price is shown twice, bare and with a ￥ prefix; freight,
                    // discount and payable amounts are shown as returned, with no rounding.
                    findViewById<TextView>(R.id.tvClassPrice2).setText("￥${fromJson.data.ec_original_price}")

                    findViewById<TextView>(R.id.tvFreightPrice).setText("￥${fromJson.data.freight}")
                    findViewById<TextView>(R.id.tvDiscountPrice).setText("-￥${fromJson.data.discounts}")
                    findViewById<TextView>(R.id.tvPayable).setText("￥${fromJson.data.pay_amount}")

                    // the detail is reloaded after choosing an address, so drop the previous labels
                    mLablesData.clear()
                    // Two labels are set: the subject name first, then the category.
                    mLablesData.add(fromJson.data.subject_name.s_name.toString())
                    mLablesData.add(fromJson.data.catetroy.toString())
                    findViewById<LabelsView>(R.id.lablesClass)?.setLabels(mLablesData)


                } else {
                    // Any code other than "200" hides the view group and shows the server message.
                    findViewById<Group>(R.id.group).visibility = View.GONE
                    showToast(fromJson.message)
                }
            }

        })
    }

    var mLablesData = mutableListOf<String>()

    /**
     * Sends the same goods_id and address_id pair that getOrderDetail uses.
     */
    fun createOeder() {
        val httpParams = HttpParams()
        httpParams.put("goods_id", goods_id)
        addressInfo?.id?.let {
            httpParams.put("address_id", it.toInt())
        }
        OkGoUtils.post("createOeder", ApiConstants.URL_ORDERCREATE, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val fromJson = GsonUtils.fromJson(response?.body(), CreateOrderEntity::class.java)
                if ("200" == fromJson.code) {
                    // When pay_status is "1" the code skips PayActivity and opens the success
                    // screen with the order id, course id and money from the reply, plus an empty
                    // channel.
                    if ("1" == fromJson.data.pay_status) {
                        val intent = Intent(this@ConfirmOrderActivity, PaySuccessActivity::class.java)
                        intent.putExtra("ec_id", fromJson.data.ec_id)
                        intent.putExtra("order_id", fromJson.data.order_id)
                        intent.putExtra("channel", "")
                        intent.putExtra("money", fromJson.data.money)
                        startActivity(intent)
                        // finish in both branches removes this screen, so going back from the next
                        // one does not land on this confirmation again.
                        finish()
                    } else {
                        ToastUtils.showShort(fromJson.message)

                        val bundle = Bundle()
                        bundle.putString("order_id", fromJson.data.order_id)
                        bundle.putString("ec_id", goods_id)
                        // Type "1" is sent from this course order flow, unlike the "2" sent by
                        // ClassCoinActivity.
                        bundle.putString("type", "1")
                        bundle.putString("money", "1")
                        readyGo(PayActivity::class.java, bundle)
                        finish()
                    }
                }
            }

        })
    }

    /**
     * Only request 21, started from the address row, with RESULT_OK reloads the detail; a
     * cancelled pick keeps the current data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                getOrderDetail()
                ToastUtils.showShort("回来检查数据。防止删除了地址。需要看到具体数据确定实现方案")
            }
        }
    }


}
