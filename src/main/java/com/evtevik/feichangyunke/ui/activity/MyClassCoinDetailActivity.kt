/*
 * Shows two course-coin bill lists, one RecyclerView each, switched by two tab headers inside one
 * pull-to-refresh layout. initViewsAndEvents wires up the tabs, the refresh header and footer, and
 * the two adapters. getClassCoinBill then fetches a page and appends the reply's _in and _out
 * records to the lists those adapters hold. The lists and page counters are fields shared between
 * the listeners and the network callback. Whichever tab is visible when the reply arrives decides
 * which page counter is updated from the server's current_page.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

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
import com.evtevik.feichangyunke.bean.ClassCoinBillListEntity
import com.evtevik.feichangyunke.ui.adapter.ClassCoinListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class MyClassCoinDetailActivity : BaseActivity() {
    /**
     * Backing lists are passed by reference to the adapters, so clearing or appending here and
     * then notifying the adapter changes what is shown.
     */
    var mInListData: MutableList<ClassCoinBillListEntity.DataInfo.BillListInfo> =
        ArrayList()
    var mOutListData: MutableList<ClassCoinBillListEntity.DataInfo.BillListInfo> =
        ArrayList()
    var mClassCoinListAdapterIn: ClassCoinListAdapter? = null
    var mClassCoinListAdapterOut: ClassCoinListAdapter? = null
    /**
     * Only pageNumIn is sent as the page parameter. pageNumOut is written from the reply when the
     * second list is showing, and reset on refresh.
     */
    var pageNumIn = 1
    var pageNumOut = 1

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_class_detail_coin
    }

    override fun initViewsAndEvents() {
        findViewById<TextView?>(R.id.topbar_title)?.text = "我的课程币"

        // The first request starts before the adapters are assigned below; the callback reaches
        // them only through safe calls.
        getClassCoinBill()
        // Tab one shows rv1 and hides rv2, sets its label to the theme green at 16sp and dims the
        // other label to 14sp. The visibility set here is what the reply handler later reads to
        // pick a page counter.
        findViewById<LinearLayout>(R.id.llTeacerDocument).setOnClickListener {
            findViewById<RecyclerView>(R.id.rv1).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv2).visibility = View.GONE
            findViewById<View?>(R.id.lineTeacerDocument)?.visibility = View.VISIBLE
            findViewById<View?>(R.id.lineClassPreview)?.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView?>(R.id.tvTeacerDocument)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
            findViewById<TextView?>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView?>(R.id.tvClassPreview)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
        }
        // Mirrors the handler above for rv2, swapping which label, underline and list are
        // highlighted.
        findViewById<LinearLayout>(R.id.llClassPreview).setOnClickListener {
            findViewById<RecyclerView>(R.id.rv1).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv2).visibility = View.VISIBLE
            findViewById<View?>(R.id.lineTeacerDocument)?.visibility = View.INVISIBLE
            findViewById<View?>(R.id.lineClassPreview)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView?>(R.id.tvTeacerDocument)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
            findViewById<TextView?>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView?>(R.id.tvClassPreview)?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
        }

        findViewById<SmartRefreshLayout?>(R.id.srlClassCoinList)?.setRefreshHeader(
            ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind)
        )
        findViewById<SmartRefreshLayout?>(R.id.srlClassCoinList)?.setRefreshFooter(
            ClassicsFooter(mContext).setSpinnerStyle(
                SpinnerStyle.FixedBehind
            )
        )
        // Both adapters use the same item layout and differ only in the list and the "in" or "out"
        // string passed in.
        mClassCoinListAdapterOut = ClassCoinListAdapter(
            R.layout.item_my_class_coin_detail_list,
            mOutListData, "out"
        )
        mClassCoinListAdapterIn = ClassCoinListAdapter(
            R.layout.item_my_class_coin_detail_list,
            mInListData, "in"
        )
        // rv1 shows the records from the reply's _in field and rv2 those from its _out field.
        findViewById<RecyclerView?>(R.id.rv1)?.adapter = mClassCoinListAdapterIn
        findViewById<RecyclerView?>(R.id.rv2)?.adapter = mClassCoinListAdapterOut

        findViewById<SmartRefreshLayout?>(R.id.srlClassCoinList)?.setOnRefreshListener {
            // The reply fills both lists, so a pull-to-refresh starts both over from page 1.
            pageNumIn = 1
            pageNumOut = 1
            // Clearing before the fetch stops the fresh page from being appended after the old
            // rows.
            mInListData.clear()
            mOutListData.clear()
            mClassCoinListAdapterIn?.notifyDataSetChanged()
            mClassCoinListAdapterOut?.notifyDataSetChanged()

            getClassCoinBill()
        }
        // Loading more asks for the page after the last one shown.
        findViewById<SmartRefreshLayout?>(R.id.srlClassCoinList)?.setOnLoadMoreListener {
            // Advances the only counter that is sent; for example, after a reply with current_page
            // "2" on the first tab, this makes the next request ask for page 3.
            pageNumIn++
            getClassCoinBill()
        }
    }

    fun getClassCoinBill() {
        val mParams = HttpParams()
        // The page is sent as a string, and one number serves both lists because a single reply
        // carries both.
        mParams.put("page", pageNumIn.toString())
        OkGoUtils.get(
            "getClassCoinBill",
            ApiConstants.URL_MYKCBBILL,
            mParams,
            null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    val billListEntity = GsonUtils.fromJson(
                        response?.body(),
                        ClassCoinBillListEntity::class.java
                    )
                    // The code is compared as the string "200". Any other code leaves the lists
                    // and counters as they were, but the spinners below still stop.
                    if ("200" == billListEntity.code) {
                        // Each successful response appends to both lists, whichever tab is
                        // showing. Both adapters are told their lists changed.
                        billListEntity.data?._out?.data?.let {
                            mOutListData.addAll(
                                it
                            )
                        }
                        billListEntity.data?._in?.data?.let {
                            mInListData.addAll(
                                it
                            )
                        }
                        mClassCoinListAdapterOut?.notifyDataSetChanged()
                        mClassCoinListAdapterIn?.notifyDataSetChanged()
                        // The visibility of rv1 stands in for the selected tab, so only that tab's
                        // counter is synced with the server.
                        if (findViewById<RecyclerView>(R.id.rv1).visibility == View.VISIBLE) {
                            try {
                                // Takes the server's current_page as the new counter, so "3" gives
                                // 3. A missing value makes !! throw and a non-numeric one fails
                                // toInt; both land in the catch, which falls back to page 1.
                                pageNumIn =
                                    billListEntity.data?._in?.current_page?.toInt()!!
                            } catch (e: Exception) {
                                pageNumIn = 1
                            }
                            // Hands the adapter the same list it already holds, now carrying the
                            // rows appended above.
                            mClassCoinListAdapterIn?.setNewData(mInListData)

                        } else if (findViewById<RecyclerView>(R.id.rv2).visibility == View.VISIBLE) {
                            try {
                                pageNumOut =
                                    billListEntity.data?._out?.current_page?.toInt()!!
                            } catch (e: Exception) {
                                pageNumOut = 1
                            }
                            mClassCoinListAdapterOut?.setNewData(mOutListData)

                        }
                    }
                    // Stops whichever spinner, refresh or load-more, started this request once the
                    // reply is handled.
                    findViewById<SmartRefreshLayout>(R.id.srlClassCoinList).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.srlClassCoinList).finishRefresh()


                }

                // OkGo calls onFinish after the request ends, so the spinners also stop when the
                // request fails and onSuccess never runs.
                override fun onFinish() {
                    super.onFinish()
                    findViewById<SmartRefreshLayout>(R.id.srlClassCoinList).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.srlClassCoinList).finishRefresh()

                }

            })
    }
}
