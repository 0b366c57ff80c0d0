/*
 * Shows the user's course-coin balance and a fixed list of top-up tiers, and turns a chosen tier
 * or a typed amount into a purchase order. The balance is fetched in onResume, so it refreshes
 * every time the screen comes back to the front, including on return from the payment screen.
 * Tapping a tier and tapping the next button both end in investClassCoin(String, String). That
 * method posts the order and, on code "200", opens PayActivity with the returned order id.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.ClassCoinEntity
import com.evtevik.feichangyunke.bean.InvestClassCoinEntity
import com.evtevik.feichangyunke.ui.adapter.ClassCoinAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class ClassCoinActivity : BaseActivity() {

    /**
     * Backs the tier list; the adapter is given this same list, so a click position indexes
     * straight into it.
     */
    var mData: MutableList<InvestClassCoinEntity> = mutableListOf()

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_class_coin
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的课程币"
        // The six tiers are built locally rather than fetched; each entity carries two amount
        // strings that investClassCoin(InvestClassCoinEntity) later reads as money and num.
        mData.add(InvestClassCoinEntity("10", "12"))
        mData.add(InvestClassCoinEntity("20", "25"))
        mData.add(InvestClassCoinEntity("30", "35"))
        mData.add(InvestClassCoinEntity("50", "55"))
        mData.add(InvestClassCoinEntity("70", "80"))
        mData.add(InvestClassCoinEntity("100", "120"))
        val mAdapter = ClassCoinAdapter(R.layout.item_class_coin_list, mData)
        findViewById<RecyclerView>(R.id.rcClassCoin).setAdapter(mAdapter)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            investClassCoin(mData[position])

        }
        findViewById<TextView>(R.id.tvMyCoin).setOnClickListener {
            readyGo(MyClassCoinDetailActivity::class.java)
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // A blank or whitespace-only entry sends nothing; otherwise the typed text is passed
            // as both total and kcb.
            if (!findViewById<EditText>(R.id.edt).text.toString().isBlank()) {
                investClassCoin(findViewById<EditText>(R.id.edt).text.toString(), findViewById<EditText>(R.id.edt).text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getMyClassCoin()
    }

    /**
     * 获取课程代币余额
     */
    fun getMyClassCoin() {
        val httpParams = HttpParams()
        OkGoUtils.get("getMyClassCoin", ApiConstants.URL_MYKCB, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val fromJson = GsonUtils.fromJson(response?.body(), ClassCoinEntity::class.java)
                // The code is compared as a string here, and any other code leaves the previously
                // shown balance untouched.
                if ("200" == fromJson.code) {
                    findViewById<TextView>(R.id.tvCoinNum).setText(fromJson.data?.balance)
                }
            }

        })
    }

    /**
     * 投资课程代币
     */
    fun investClassCoin(mdata: InvestClassCoinEntity) {
        // Forwards money as total and num as kcb, both converted to strings.
        investClassCoin(mdata.money.toString(), mdata.num.toString());
    }

    fun investClassCoin(total: String, kcb: String) {
        val httpParams = HttpParams()
        httpParams.put("total", total)
        httpParams.put("kcb", kcb)
        OkGoUtils.post("buyClassCoin", ApiConstants.URL_INVESTKCB, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // Parse errors are caught and only logged, so a malformed reply leaves the user on
                // this screen without any message.
                try {
                    val fromJson = GsonUtils.fromJson(response?.body(), ClassCoinEntity::class.java)
                    if ("200" == fromJson.code) {
                        ToastUtils.showShort(fromJson.message)
                        val bundle = Bundle()
                        bundle.putString("order_id", fromJson.data?.order_id)
                        // Type "2" is passed here, while ConfirmOrderActivity passes "1" for a
                        // course order.
                        bundle.putString("type", "2")
                        readyGo(PayActivity::class.java, bundle)
                    }
                } catch (e: Exception) {
                    LogUtils.e("buyClassCoin方法报错:---------------->${e}")
                }
            }

        })
    }

}
