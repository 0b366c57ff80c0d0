/*
 * Shows a pull-to-refresh, paged list of series courses that can be filtered by category and
 * sorted. Every request reads its filters from the shared myPurchasedParams. The dropdown menus
 * change that object and then call refreshData, which resets the page and the list before fetching
 * again. Load-more fetches the next page and appends the results to the same list that backs the
 * adapter. The category list is fetched once at start and feeds the type dropdown.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.MyPurchasedStatusEntity
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.inter.DownMenuCallback
import com.evtevik.feichangyunke.inter.DownMenuChildCallback
import com.evtevik.feichangyunke.ui.adapter.HomePageListItemAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.dialog.PopupWindowUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

import kotlinx.android.synthetic.main.activity_series_class.*

class SeriesClassActivity : BaseActivity() {

    var mSeriesClassListAdapter: HomePageListItemAdapter? = null
    // This same instance is handed to the adapter. It is cleared on refresh and grown by each page
    // that loads.
    var mSeriesClassListData:MutableList<SeriesClassEntity.DataInfo> = mutableListOf()
    var typeId: String? = ""//分类ID
    // The counter starts at 1 and goes up before each load-more. After a successful response it is
    // overwritten by the server's current_page.
    var pageNum = 1//页码
    // Index 0 holds a "类型" placeholder added in getCategory, so popup positions line up with this
    // list and position 0 means no category filter.
    val mTypeListData : MutableList<MyPurchasedStatusEntity.DataInfo> = mutableListOf()
    val mOrderListData : MutableList<String> = mutableListOf()

    // This object holds the filter and sort state that every course-list request sends.
    val myPurchasedParams:MyPurchasedActivity.MyPurchasedParams = MyPurchasedActivity.MyPurchasedParams()
    var categoryDataclass: MyPurchasedStatusEntity = MyPurchasedStatusEntity()


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_series_class
    }

    override fun getBundleExtras(extras: Bundle?) {
        // A missing, blank or literal "null" subject ID becomes an empty string. For example, an
        // extra of "null" sends fk_subject_id as "".
        myPurchasedParams.fk_subject_id=if(extras?.getString("fk_subject_id").isNullOrBlank() || "null" == extras?.getString("fk_subject_id")) "" else extras?.getString("fk_subject_id").toString()
    }

    override fun initViewsAndEvents() {
        initView()
        initData()
        initDropMenu()
    }

    private fun initView() {

        topbar_title?.text="系列课程"

        // initView runs before initData, so a typeId from the intent is already in cate_id when
        // the first page is requested.
        typeId = intent.getStringExtra("typeId")
        if(!typeId.isNullOrBlank()) {
            myPurchasedParams.cate_id=typeId as String
        }

        srfSeriesClassList?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srfSeriesClassList?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        // Load-more stays off while the loaded items don't fill the screen.
        srfSeriesClassList.setEnableLoadMoreWhenContentNotFull(false)

        mSeriesClassListAdapter = HomePageListItemAdapter(R.layout.item_homepage_item_list,mSeriesClassListData)
        rvSeriesClassList?.adapter = mSeriesClassListAdapter

        srfSeriesClassList?.setOnRefreshListener {
            refreshData()
        }
        srfSeriesClassList?.setOnLoadMoreListener {
            // The incremented value is sent as "page" by getSeriesClassList.
            pageNum += 1
            getSeriesClassList(myPurchasedParams)
        }


    }

    // The list is cleared before the request, so page 1 replaces the old items instead of being
    // appended to them.
    fun refreshData(){
        pageNum = 1
        mSeriesClassListData.clear()
        getSeriesClassList(myPurchasedParams)
    }

    private fun initData() {
        // Both requests are asynchronous and run independently. The type labels may arrive before
        // or after the first page of courses.
        getCategory()
        getSeriesClassList(myPurchasedParams)

    }

    private fun initDropMenu() {
        mOrderListData.clear()
        mOrderListData.add("排序")
        mOrderListData.add("价格最低")
        mOrderListData.add("价格最高")
        mOrderListData.add("销量最高")




            //点击类型弹出下拉框
            tvType.setOnClickListener {
                PopupWindowUtils.getInstance().initChildPopWindow(mContext, it, mTypeListData, object : DownMenuChildCallback {
                    override fun onChildClickItem(positon: Int, title: String) {
                        // Position 0 is the placeholder and clears the filter. Any other position
                        // is sent as cate_id directly, so picking position 2 sends "2".
                        if (positon == 0) {
                            tvType.setTextColor(resources.getColor(R.color.color_33))
                            myPurchasedParams.cate_id=""
                        } else {
                            tvType.setTextColor(resources.getColor(R.color.app_theme_color_green))
                            myPurchasedParams.cate_id=positon.toString()
                        }
                        tvType.text = title
                        refreshData()
                    }
                })
            }

            //点击排序弹出下拉框
            tvOrder.setOnClickListener {
                PopupWindowUtils.getInstance().initPopWindow(mContext, it, mOrderListData, object : DownMenuCallback {
                    override fun onClickItem(number: Int) {
                        if (number == 0) {
                            tvOrder.setTextColor(resources.getColor(R.color.color_33))
                        } else {
                            tvOrder.setTextColor(resources.getColor(R.color.app_theme_color_green))
                        }
                        // The number indexes mOrderListData. Positions 1 to 3 pick a server sort
                        // clause, and 0 or anything else sends an empty order.
                        when(number){
                            1 -> myPurchasedParams.order="ec_original_price asc"//价格最低
                            2 -> myPurchasedParams.order="ec_original_price desc"//价格最高
                            3 -> myPurchasedParams.order="sale desc"//销量最高
                            else -> myPurchasedParams.order=""//默认排序
                        }
                        // The label comes from the same index that chose the sort clause.
                        tvOrder.text = mOrderListData[number]
                        refreshData()
                    }
                })
            }


    }

    //课程筛选
    fun getSeriesClassList(purchasedParams: MyPurchasedActivity.MyPurchasedParams) {
        val httpParams = HttpParams()
        httpParams.put("cate_id",purchasedParams.cate_id)//(选填)分类ID（crouse_type_id）
        httpParams.put("order",purchasedParams.order)//(选填)排序（'ec_original_price asc'价格最低、 'ec_original_price desc'价格最高、 'sale desc'销量最高）
        httpParams.put("fk_subject_id",purchasedParams.fk_subject_id)//(选填)科目ID
        // An empty cate_id, order or fk_subject_id is still sent, as an empty string.
        httpParams.put("page",pageNum)

        OkGoUtils.get("getSeriesClassList", ApiConstants.URL_GETSERIESCLASSLIST, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val mdata = GsonUtils.fromJson(response?.body(),SeriesClassEntity::class.java)
                if("200" == mdata.code){
                    pageNum = mdata.data?.current_page!!
                    mdata.data?.data?.let {
                        mSeriesClassListData.addAll(it)
                        // The adapter is handed the same list it already holds, now with the new
                        // page appended.
                        mSeriesClassListAdapter?.setNewData(mSeriesClassListData)
                    }
                }else{
                    ToastUtils.showShort(mdata.message)
                }
                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more.
                srfSeriesClassList.finishRefresh()
                srfSeriesClassList.finishLoadMore()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                srfSeriesClassList.finishRefresh()
                srfSeriesClassList.finishLoadMore()
            }
        })
    }

    //获取类型
    fun getCategory() {
        val httpParams = HttpParams()
        OkGoUtils.get("getCategory", ApiConstants.URL_GETCATEGORY, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                var data:MyPurchasedStatusEntity.DataInfo
                mTypeListData.clear()
                // Each successful response replaces the previous category data.
                categoryDataclass = GsonUtils.fromJson(response?.body(),MyPurchasedStatusEntity::class.java)

                // The placeholder is inserted first so it always sits at popup position 0.
                data = MyPurchasedStatusEntity.DataInfo()
                data.crouse_type_name="类型"
                mTypeListData.add(data)

                categoryDataclass.data.run {
                    this?.forEach {
                        // This restores the tvType label when a category, or any of its
                        // descendants, matches the current cate_id, for example one set from the
                        // intent.
                        findTitleforTypeID(it)
                        mTypeListData.add(it)
                    }
                }



            }

        })
    }



    // This is a depth-first search over the category tree. A matching node sets the label and its
    // children are not searched. If several nodes match, the last one visited sets the label.
    fun findTitleforTypeID(mdata: MyPurchasedStatusEntity.DataInfo){
        if(mdata.crouse_type_id.toString() == myPurchasedParams.cate_id){
            tvType.text = mdata.crouse_type_name
        }else{
            mdata?.children.run {
                this?.forEach {
                    findTitleforTypeID(it)
                }
            }

        }

    }


}
