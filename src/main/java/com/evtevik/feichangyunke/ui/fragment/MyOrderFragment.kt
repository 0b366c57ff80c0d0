/*
 * Shows a paged list of orders filtered by the trade status given at construction, loading pages
 * from the order-list endpoint. refreshData resets pageNum to 1 and calls getOrderList, while
 * load-more increments pageNum before calling it. In the reply, current_page decides whether
 * mMyOrderListData is cleared before new rows are appended. Reloads from page 1 happen on every
 * resume, when the fragment is shown again, on event code 108 and on an OK result for request code
 * 23.
 */
package com.evtevik.feichangyunke.ui.fragment

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.MyOrderListEntity
import com.evtevik.feichangyunke.bean.OrderEntity.OrderInfo
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.adapter.MyOrderAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import com.evtevik.feichangyunke.utils.OkGoUtils

/**
 * 我的订单列表
 */
class MyOrderFragment(status: String = "") : BaseFragment() {

    var status: String? = status
    var mMyOrderAdapter: MyOrderAdapter? = null
    var mMyOrderListData: MutableList<OrderInfo> = arrayListOf()
    /**
     * Page to request next; it starts at 1 and is overwritten by the server's current_page after
     * each successful reply.
     */
    var pageNum = 1

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_my_order
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
        // Empties the shared list the first time the fragment becomes visible, before any reply
        // has filled it.
        mMyOrderListData.clear()
    }

    override fun onUserVisible() {

    }

    override fun initViewsAndEvents() {
        mMyOrderAdapter = MyOrderAdapter(R.layout.item_my_order_list, mMyOrderListData)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).adapter = mMyOrderAdapter

        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)
            ?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)
            ?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener {
            // 下拉刷新
            refreshData()
        }
        // pageNum is raised before the request, and onError lowers it again if the request fails.
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {
            // 加载-更新页面中的列表数据
            pageNum++
            getOrderList()
        }
    }

    /**
     * 订单列表
     */
    fun getOrderList() {
        val params = HttpParams()
        // The status is sent as given, including the empty default, together with the page number.
        params.put("trade_status", status)
        params.put("page", pageNum)
        OkGoUtils.get("getOrderList", ApiConstants.URL_MYORDER, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val entity = GsonUtils.fromJson(response?.body(), MyOrderListEntity::class.java)
                // The server's page number replaces the local one; for example, after a load-more
                // to page 3, a reply with current_page 3 keeps 3, and a reply of 1 clears the list
                // before appending. The !! throws if data or current_page is null.
                pageNum = entity.data?.current_page!!
                if (pageNum == 1) {
                    mMyOrderListData.clear()
                }
                entity.data?.data?.let {
                    mMyOrderListData.addAll(it)
                }
                // The same list instance is passed back to the adapter after rows were appended to
                // it.
                mMyOrderAdapter?.setNewData(mMyOrderListData)
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishLoadMore()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Lowering only above page 1 undoes the load-more increment, so the next load-more
                // asks for the same page again; a failed request for page 2 leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--
                }
            }

            // onFinish runs after either success or error, so the spinners stop even when the
            // request fails.
            override fun onFinish() {
                super.onFinish()
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishLoadMore()
            }
        })
    }

    override fun onPubEvent(eventCenter: EventCenter<*>?) {
        super.onPubEvent(eventCenter)
        when (eventCenter?.eventCode) {
            // Event code 108 reloads the list from page 1.
            108 -> {
                refreshData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                23 -> {
                    refreshData()
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The list is emptied before the request is sent, so it stays empty until the reply
        // arrives.
        mMyOrderListData.clear()
        pageNum = 1
        getOrderList()
    }

    /**
     * Every return to the foreground reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Called when the fragment is shown or hidden without being recreated; it reloads from page 1
     * only when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 如果不隐藏
        if (!hidden) {
            // 刷新订单列表
            refreshData()
        }
    }

    /**
     * 取消订单-删除订单
     */
    fun removeCancelData(order_id: String) {
        // Removes every order whose id matches; if none matches, the list is left unchanged.
        mMyOrderListData.removeAll { listData -> listData.id == order_id }
    }
}
