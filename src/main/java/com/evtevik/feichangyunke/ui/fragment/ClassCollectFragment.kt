/*
 * Shows the user's collected classes in a two-column paged grid with pull-to-refresh and
 * load-more. The first load starts when the fragment first becomes visible, and later visibility
 * changes do nothing. pageNum and classCollect are shared state: load-more advances pageNum before
 * requesting, refresh clears the list and resets to page 1, and each successful response appends
 * to classCollect and rebinds the adapter. A failed load rolls pageNum back, so the next load-more
 * asks for the same page again.
 */
package com.evtevik.feichangyunke.ui.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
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
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.ui.adapter.HomePageListItemAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import com.evtevik.feichangyunke.utils.OkGoUtils

class ClassCollectFragment : BaseFragment() {
    var classCollectAdapter:HomePageListItemAdapter? = null
    /**
     * 1-based page number sent as "page". Load-more advances it before requesting, a failure steps
     * it back, and refresh resets it to 1.
     */
    var pageNum = 1
    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_my_order
    }

    override fun onFirstUserVisible() {
        getClassCollectList()
    }

    override fun onUserVisible() {}

    override fun initViewsAndEvents() {
        // The adapter receives classCollect itself. It is a property initialized at construction,
        // so it already exists here even though it is declared further down.
        classCollectAdapter = HomePageListItemAdapter(R.layout.item_homepage_item_list, classCollect)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).layoutManager = GridLayoutManager(mContext,2)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).adapter = classCollectAdapter
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener{
            refreshData()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {
            pageNum++
            getClassCollectList()
        }
    }

    /**
     * Holds every page loaded since the last refresh.
     */
    private val classCollect = java.util.ArrayList<SeriesClassEntity.DataInfo>()
    private fun getClassCollectList() {
        val httpParams = HttpParams()
        httpParams.put("page", pageNum)
        OkGoUtils.get("getClassCollectList",ApiConstants.URL_CLASSCOLLECTLIST,httpParams,null,object : StringCallback() {
            override fun onSuccess(response: Response<String?>) {
                hideLoadingDialog()
                // data may be null. In that case nothing is added, but the adapter is still
                // rebound and the empty page is still hidden.
                val seriesClassInfoList = GsonUtils.fromJson(response.body(), SeriesClassEntity.SeriesClassInfoList::class.java)
                if (seriesClassInfoList.code == "200") {
                    val data: List<SeriesClassEntity.DataInfo>? = seriesClassInfoList.data
                    data?.let { classCollect.addAll(it) }
                    classCollectAdapter?.setNewData(classCollect)
                    requireView().findViewById<View>(R.id.emptyPage).visibility = View.GONE
                } else if (pageNum > 1) {
                    // A failed load-more keeps the items already shown and steps the page back.
                    pageNum--
                } else {
                    // On any code other than "200" for the first page, the whole refreshable list is hidden.
                    requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).visibility = View.GONE
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner is left running.
                requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishLoadMore()
            }

            override fun onError(response: Response<String?>) {
                super.onError(response)
                hideLoadingDialog()
                // Example: a load-more that moved pageNum from 2 to 3 and then errors returns it
                // to 2, so the next load-more requests page 3 again. On page 1 it stays at 1.
                if (pageNum > 1) pageNum--
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishLoadMore()
            }
        })
    }

    fun refreshData(){
        // Clearing first matters because each success appends. Without it, a refresh would show
        // page 1 twice.
        classCollect.clear()
        pageNum = 1
        getClassCollectList()
    }

}
