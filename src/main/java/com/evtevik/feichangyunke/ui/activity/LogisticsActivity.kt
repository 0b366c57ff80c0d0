/*
 * Shows shipping tracking for one order. start packs the order into the intent, getBundleExtras
 * reads it back into mData, and initViewsAndEvents either hides the card when no order arrived or
 * sets up the list and requests tracking by the order id. When the response code is "200", the
 * cover, courier name, course name and tracking number are filled from mData and the response, and
 * the tracking entries are appended to the list shared with the adapter. Other codes hide the card
 * and show the server message.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.LogisticsEntity
import com.evtevik.feichangyunke.bean.LogisticsEntity.LogisticsInfo.LogisticsList.LogisticsListInfo
import com.evtevik.feichangyunke.bean.OrderEntity.OrderInfo
import com.evtevik.feichangyunke.ui.adapter.LogisticsListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.weight.CircleImageView
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

import java.io.Serializable

class LogisticsActivity : BaseActivity() {

    var mData:OrderInfo?=OrderInfo()//传递的数据
    var mLogisticsListData: MutableList<LogisticsListInfo> = mutableListOf<LogisticsListInfo>()
    var mLogisticsListAdapter: LogisticsListAdapter? = null

    override fun getContentViewLayoutID()=R.layout.activity_logistics

    override fun getBundleExtras(extras: Bundle?) {
        // A missing extra yields null here, which initViewsAndEvents treats as having no logistics
        // data.
        mData = extras?.getSerializable("dataInfo") as OrderInfo?
    }

    companion object {
        fun start(mContext: Context, data: OrderInfo? = null) {
            val intent = Intent(mContext, LogisticsActivity::class.java)
            val mBundle = Bundle()
            // The cast requires OrderInfo to be Serializable; a null order is stored as null and
            // leads to the no-data path on arrival.
            mBundle.putSerializable("dataInfo", data as Serializable?)
            intent.putExtras(mBundle)
            mContext.startActivity(intent)
        }
    }

    override fun initViewsAndEvents() {
        if (mData==null){
            findViewById<ConstraintLayout>(R.id.cl1).visibility =View.GONE
            showToast("未查询到物流信息")
            // Returning here skips the title, the adapter setup and the request, so only the toast
            // is shown.
            return
        }
        findViewById<TextView>(R.id.topbar_title)?.text = "物流信息"
        mLogisticsListAdapter = LogisticsListAdapter(R.layout.item_logistics_list, mLogisticsListData)
        findViewById<RecyclerView>(R.id.rvLogisitcsList).adapter = mLogisticsListAdapter

        getLogisticsData(mData?.id)

    }

    private fun getLogisticsData(order_id: String?) {
        val httpParams = HttpParams()
        httpParams.put("order_id",order_id)
        OkGoUtils.get("getLogisticsData", ApiConstants.URL_LOGISTICS, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val mEntity = GsonUtils.fromJson(response.body(), LogisticsEntity::class.java)
                // code is compared as a string, so it must be exactly "200".
                if ("200"==mEntity.code) {
                    // The cover comes from the passed order, not from the response; no image is
                    // loaded when ec_cover is null.
                    mData?.goods_info?.ec_cover?.let {
                        GlideUtils.loadImage(mContext, it, findViewById<CircleImageView>(R.id.ivClassCover))
                    }
                    findViewById<TextView>(R.id.tvLogisticsName).text=mEntity.data?.expName
                    findViewById<TextView>(R.id.tvClassName).text=mData?.goods_name
                    findViewById<TextView>(R.id.tvLogisticsNum).text="快递单号："+mEntity.data?.result?.number
                    mEntity.data?.result?.list?.let {
                        // Entries are added to the list the adapter was built with and then handed
                        // over again through setNewData.
                        mLogisticsListData.addAll(it)
                    }
                    mLogisticsListAdapter?.setNewData(mLogisticsListData)
                }else{
                    findViewById<ConstraintLayout>(R.id.cl1).visibility =View.GONE
                    showToast(mEntity.message)
                }
            }

        })
    }
}
