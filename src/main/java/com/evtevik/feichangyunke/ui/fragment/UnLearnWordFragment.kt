/*
 * Shows a paged, pull-to-refresh list of words the user has not yet mastered, loaded from the
 * server page by page. initViewsAndEvents links the refresh layout and adapter to the shared mData
 * list. A refresh resets pageNum to 1 and clears mData, while load-more raises pageNum; both then
 * call getUnLearnWordList. That call appends the returned words, hands mData back to the adapter
 * and posts the whole response over EventBus. Each onResume turns load-more off and refreshes, and
 * load-more is turned back on only after a successful response.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import com.evtevik.feichangyunke.utils.OkGoUtils

import kotlinx.android.synthetic.main.fragment_unlearn_word.*

import org.greenrobot.eventbus.EventBus

/**
 * 未学习单词
 */
class UnLearnWordFragment constructor(type : String = "1") : BaseFragment() {
    var mUnLearnWordListAdapter: UnLearnWordListAdapter? = null
    /**
     * The constructor value, "1" by default, is not sent in the request; it is only attached to
     * each response posted over EventBus.
     */
    var type: String? = type
    var pageNum = 1
    /**
     * This one list is owned here and shared with the adapter, so clearing or appending to it
     * changes what the adapter holds.
     */
    var mData = mutableListOf<UnLearnWordListEntity.DataInfo>()//尚未掌握的单词的数据
    override fun getContentViewLayoutID() = R.layout.fragment_unlearn_word

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {
    }

    override fun initViewsAndEvents() {
        srlUnLearn?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind));
        srlUnLearn?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind));

        // Load-more stays off until a successful response turns it on, so a later page cannot be
        // requested before page 1 has arrived.
        srlUnLearn?.setEnableLoadMore(false)

        mUnLearnWordListAdapter = UnLearnWordListAdapter(R.layout.item_unlearn_word_list, mData)
        rvUnLearn?.adapter = mUnLearnWordListAdapter

        srlUnLearn?.setOnRefreshListener { refreshData() }

        srlUnLearn?.setOnLoadMoreListener {
            // The counter is incremented before the request; a failed load-more steps it back in
            // onError.
            pageNum++
            getUnLearnWordList(type)
        }
    }

    private fun refreshData() {
        // Clearing must happen before the request, because onSuccess only appends; without it each
        // refresh would repeat the rows.
        pageNum = 1
        mData.clear()
        getUnLearnWordList(type)
    }

    /**
     * 获取尚未掌握的单词列表
     */
    fun getUnLearnWordList(type: String?) {
        val params = HttpParams()
        params.put("page", pageNum)
        OkGoUtils.get("getUnLearnWordList", ApiConstants.URL_UNLEARNWORD, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val mEntity = GsonUtils.fromJson(response?.body(), UnLearnWordListEntity::class.java)
                if (mEntity.code == "200") {
                    // The server's current_page replaces the local counter, and the !! throws if
                    // it is missing. For example, load-more raises pageNum to 2, the reply carries
                    // current_page 2, and the counter stays 2.
                    pageNum = mEntity.data.current_page!!
                    mEntity?.data?.list?.let { mData.addAll(it) }
                    mUnLearnWordListAdapter?.setNewData(mData)
                    srlUnLearn?.setEnableLoadMore(true)

                    // 带上类型通过 EventBus 发出结果
                    mEntity.type = type
                    // Event code 107 carries the whole response entity, with type set, to any
                    // subscriber.
                    EventBus.getDefault().post(EventCenter(107, mEntity))
                }
                // Both finish calls run whatever the response code is, so whichever spinner is
                // active stops.
                srlUnLearn?.finishRefresh()
                srlUnLearn?.finishLoadMore()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Undoes the load-more increment: if pageNum was raised to 3 and the request
                // fails, it goes back to 2, while page 1 is never lowered.
                if (pageNum > 1) pageNum--
                srlUnLearn?.finishRefresh()
                srlUnLearn?.finishLoadMore()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // 禁止加载更多
        srlUnLearn?.setEnableLoadMore(false)

        // Every resume drops the current rows and reloads from page 1.
        refreshData()
    }

    override fun onStop() {
        super.onStop()
        // Releases GSY player videos when the fragment stops and again on destroy.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos();
    }
}
