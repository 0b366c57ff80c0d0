/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more, filtered
 * by three drop-down menus for subject, type and sort order. Each menu writes its choice into the
 * one shared MyPurchasedParams object and calls refreshData, which goes back to page 1, empties
 * the list and fetches again. initViewsAndEvents sets up the top bar scan button, the refresh
 * layout, the adapter and the menus, then initData sends the category, subject and list requests.
 * The category and subject responses fill the menu lists, and the list response appends rows to
 * the list the adapter holds.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.MyPurchasedStatusEntity
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.inter.DownMenuCallback
import com.evtevik.feichangyunke.inter.DownMenuChildCallback
import com.evtevik.feichangyunke.ui.adapter.MyPurchasedAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.dialog.PopupWindowUtils
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils
import com.evtevik.feichangyunke.zxing.QRActivity

class MyPurchasedActivity : BaseActivity() {
    var mMyPurchasedAdapter: MyPurchasedAdapter? = null
    /**
     * The adapter is built on this same list instance: refreshData empties it and a successful
     * list response appends to it.
     */
    var mMyOrderListData: MutableList<SeriesClassEntity.DataInfo> = ArrayList()
    /**
     * Menu labels for the subject drop-down. Index 0 is the "学科" placeholder, and the rest come
     * from subject entries whose s_name is not null.
     */
    val mSubjectListData: MutableList<String> = ArrayList()
    val mTypeListData: MutableList<MyPurchasedStatusEntity.DataInfo> = ArrayList()
    val mOrderListData: MutableList<String> = ArrayList()
    /**
     * A 1-based page number, sent as "page". Load-more increments it, refreshData resets it, and a
     * successful response replaces it with the server's current_page.
     */
    var pageNum = 1
    /**
     * A single filter object shared by all three menus. getMyPurchasedList reads it each time it
     * builds a request, so a change takes effect on the next request.
     */
    val myPurchasedParams = MyPurchasedParams()

    /**
     * Each of these two holds the last parsed response. subjectDataclass is read to turn a subject
     * menu position into an s_id.
     */
    var categoryDataclass = MyPurchasedStatusEntity()
    var subjectDataclass = MyPurchasedStatusEntity()
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_purchased
    }

    override fun getBundleExtras(extras: Bundle?) {}
    override fun initViewsAndEvents() {
        findViewById<TextView?>(R.id.topbar_title)?.text = "已购"
        findViewById<TextView>(R.id.topbar_right_text).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.topbar_right_iv1).setVisibility(View.VISIBLE)
        GlideUtils.loadImage(
            mContext,
            "",
            findViewById(R.id.topbar_right_iv1),
            R.mipmap.icon_scan_yunke
        )
        // Starts a ZXing scan in QRActivity, with rotation allowed. The result comes back to this
        // activity tagged with request code 49374.
        findViewById<ImageView>(R.id.topbar_right_iv1).setOnClickListener {
            IntentIntegrator(mContext as Activity).setOrientationLocked(false)
                .setCaptureActivity(QRActivity::class.java)
                .setRequestCode(49374).initiateScan()
        }
        findViewById<SmartRefreshLayout?>(R.id.srfMyPurchasedList)?.setRefreshHeader(
            ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
        )
        findViewById<SmartRefreshLayout?>(R.id.srfMyPurchasedList)?.setRefreshFooter(
            ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
        )
        findViewById<SmartRefreshLayout?>(R.id.srfMyPurchasedList)?.setOnRefreshListener {
            refreshData()
        }
        findViewById<SmartRefreshLayout?>(R.id.srfMyPurchasedList)?.setOnLoadMoreListener {
            // The page is advanced before the request; refreshData sets it back to 1 and a failed
            // load-more steps it back.
            pageNum++
            getMyPurchasedList(myPurchasedParams)
        }
        // The adapter gets the backing list itself, not a copy, so the rows added later in
        // onSuccess are the rows the adapter shows.
        mMyPurchasedAdapter =
            MyPurchasedAdapter(R.layout.item_learn_list, mMyOrderListData)
        findViewById<RecyclerView>(R.id.rvMyPurchasedList).setAdapter(mMyPurchasedAdapter)
        initDropMenu()
        initData()
    }

    /**
     * pageNum must be reset before the request, because getMyPurchasedList reads it when it builds
     * the params. The list must be cleared first, because onSuccess only appends. For example,
     * after scrolling to page 3, a new filter sends page=1 and shows only the new rows.
     */
    fun refreshData() {
        pageNum = 1
        mMyOrderListData.clear()
        getMyPurchasedList(myPurchasedParams)
    }

    private fun initDropMenu() {
        // Clearing first stops the menu entries from doubling if this runs again. Position 0,
        // "排序", stands for no sort.
        mOrderListData.clear()
        mOrderListData.add("排序")
        mOrderListData.add("价格最低")
        mOrderListData.add("价格最高")
        mOrderListData.add("销量最高")
        //subject
        findViewById<TextView>(R.id.tvSubject).setOnClickListener { v ->
            PopupWindowUtils
                .getInstance()
                .initPopWindow(mContext, v, mSubjectListData, object : DownMenuCallback {
                    override fun onClickItem(position: Int) {
                        // Position 0 is the placeholder: it clears the subject filter and greys
                        // the label. Other positions are shifted by one into the subject data, so
                        // position 2 uses data[1].s_id.
                        if (position == 0) {
                            findViewById<TextView>(R.id.tvSubject).setTextColor(resources.getColor(R.color.color_33))
                            myPurchasedParams.subject_id = ""
                        } else {
                            findViewById<TextView>(R.id.tvSubject).setTextColor(resources.getColor(R.color.app_theme_color_green))
                            myPurchasedParams.subject_id = subjectDataclass.data?.get(position - 1)?.s_id.toString()
                        }
                        findViewById<TextView>(R.id.tvSubject).text = mSubjectListData[position]
                        refreshData()
                    }
                })
        }
        findViewById<TextView>(R.id.tvType).setOnClickListener { v ->
            PopupWindowUtils
                .getInstance()
                .initChildPopWindow(mContext, v, mTypeListData, object : DownMenuChildCallback {
                    override fun onChildClickItem(position: Int, title: String?) {
                        // Position 0 clears the filter. Any other position is sent as cate_id
                        // directly, so position 3 sends "3". The label shows the title passed back
                        // by the popup.
                        if (position == 0) {
                            findViewById<TextView>(R.id.tvType).setTextColor(resources.getColor(R.color.color_33))
                            myPurchasedParams.cate_id = ""
                        } else {
                            findViewById<TextView>(R.id.tvType).setTextColor(resources.getColor(R.color.app_theme_color_green))
                            myPurchasedParams.cate_id = position.toString()
                        }
                        findViewById<TextView>(R.id.tvType).text = title
                        refreshData()
                    }
                })
        }
        findViewById<TextView>(R.id.tvOrder).setOnClickListener { v ->
            PopupWindowUtils
                .getInstance()
                .initPopWindow(mContext, v, mOrderListData, object : DownMenuCallback {
                    override fun onClickItem(position: Int) {
                        if (position == 0) {
                            findViewById<TextView>(R.id.tvOrder).setTextColor(resources.getColor(R.color.color_33))
                        } else {
                            findViewById<TextView>(R.id.tvOrder).setTextColor(resources.getColor(R.color.app_theme_color_green))
                        }
                        // The menu position becomes an order expression: 1 gives price ascending,
                        // 2 gives price descending, 3 gives sales descending, and 0 or any other
                        // value gives "", which means no ordering.
                        when (position) {
                            1 -> {
                                myPurchasedParams.order = "ec_original_price asc"
                            }
                            2 -> {
                                myPurchasedParams.order = "ec_original_price desc"
                            }
                            3 -> {
                                myPurchasedParams.order = "sale desc"
                            }
                            else -> myPurchasedParams.order = ""
                        }
                        findViewById<TextView>(R.id.tvOrder).text = mOrderListData[position]
                        refreshData()
                    }
                })
        }
    }

    /**
     * The three requests are sent one after another without waiting for each other. The subject
     * and type menus stay empty until their own responses arrive.
     */
    private fun initData() {
        getCategory()
        getSubject()
        getMyPurchasedList(myPurchasedParams)
    }

    /**
     * 获取已购课程列表
     */
    fun getMyPurchasedList(purchasedParams: MyPurchasedParams) {
        // All three filters are always sent. An empty string stands for no filter.
        val params = HttpParams()
        params.put("cate_id", purchasedParams.cate_id)
        params.put("order", purchasedParams.order)
        params.put("subject_id", purchasedParams.subject_id)
        params.put("page", pageNum)

        OkGoUtils.get(
            "getMyPurchasedList", ApiConstants.URL_MYGOODS,
            params, null,
            object : StringCallback() {
                // The body is parsed into SeriesClassEntity and code is compared as the string
                // "200". On success, pageNum takes the server's current_page, so the next
                // load-more counts from there, and the rows are appended. Any other code shows the
                // server message and leaves the list as it was.
                override fun onSuccess(response: Response<String?>?) {
                    val mDataclass = GsonUtils.fromJson<SeriesClassEntity>(
                        response?.body(),
                        SeriesClassEntity::class.java
                    )
                    if (mDataclass.code == "200") {
                        pageNum = mDataclass?.data?.current_page!!
                        mDataclass.data?.data?.let { mMyOrderListData.addAll(it) }
                        mMyPurchasedAdapter?.setNewData(mMyOrderListData)
                    } else {
                        ToastUtils.showShort(mDataclass.message)
                    }
                    // The same callback serves both a pull-to-refresh and a load-more, so both
                    // indicators are stopped whichever one started the request.
                    findViewById<SmartRefreshLayout>(R.id.srfMyPurchasedList).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srfMyPurchasedList).finishLoadMore()
                }

                override fun onError(response: Response<String?>?) {
                    super.onError(response)
                    // Undoes the increment made by load-more so the same page is asked for again
                    // next time. Page 1 is never lowered below 1.
                    if (pageNum > 1) pageNum--
                }

                // This runs after both success and error, so the spinners also stop when a request
                // fails.
                override fun onFinish() {
                    findViewById<SmartRefreshLayout>(R.id.srfMyPurchasedList).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srfMyPurchasedList).finishLoadMore()
                    super.onFinish()
                }
            })
    }

    /**
     * 获取类型
     */
    fun getCategory() {
        val params = HttpParams()
        OkGoUtils.get(
            "getCategory", ApiConstants.URL_GETCATEGORY,
            params, null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    // The list is cleared before it is refilled, so repeated responses do not
                    // stack entries. A made-up "类型" entry is placed at index 0, which puts each
                    // category at its data index plus one.
                    mTypeListData.clear()
                    categoryDataclass = GsonUtils.fromJson<MyPurchasedStatusEntity>(
                        response?.body(),
                        MyPurchasedStatusEntity::class.java
                    )!!
                    val all = MyPurchasedStatusEntity.DataInfo()
                    all.crouse_type_name = "类型"
                    mTypeListData.add(all)
                    categoryDataclass.data?.map {
                        mTypeListData.add(it)
                    }
                }
            })
    }

    /**
     * 获取学科
     */
    fun getSubject() {
        val params = HttpParams()
        OkGoUtils.get(
            "getSubject", ApiConstants.URL_GETSUBJECT,
            params, null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    // The list is rebuilt from scratch: first the "学科" placeholder, then each
                    // subject name, skipping entries whose s_name is null.
                    mSubjectListData.clear()
                    subjectDataclass = GsonUtils.fromJson<MyPurchasedStatusEntity>(
                        response?.body(),
                        MyPurchasedStatusEntity::class.java
                    )!!
                    mSubjectListData.add("学科")
                    subjectDataclass.data?.map {
                        if (it.s_name != null)
                            mSubjectListData.add(it.s_name!!)
                    }
                }
            })
    }

    /**
     * Holds the current filter and sort state. An empty string means the server gets no constraint
     * for that field.
     */
    class MyPurchasedParams {
        var cate_id: String = ""//课程类型
        var order: String = ""
        var subject_id: String = ""//学科ID
        var fk_subject_id: String = ""
    }
}
