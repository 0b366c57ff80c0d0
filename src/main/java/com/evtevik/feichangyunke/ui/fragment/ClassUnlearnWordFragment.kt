/*
 * Shows the unlearned words of one class as a list and opens a detail screen for the tapped word.
 * initViewsAndEvents copies get_word from the NewClassDetailListInfo given to the constructor into
 * mDetailData, and that list is handed to the adapter. Pull-to-refresh and load-more load no data;
 * both only stop their spinners through refreshData. onActivityResult can replace the list with
 * words sent back from another screen and then notify the adapter.
 */
package com.evtevik.feichangyunke.ui.fragment

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListItemAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import com.evtevik.feichangyunke.ui.weight.CircleImageView

/**
 * 课堂未学单词列表页面
 */
class ClassUnlearnWordFragment(var mUnLearnWordData: NewClassDetailListInfo? = null) : BaseFragment() {

    var mUnLearnWordListItemAdapter: UnLearnWordListItemAdapter? = null
    /**
     * Backing list given to the adapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter and the result handler work on the same instance.
     */
    var mDetailData:MutableList<UnLearnWordInfo> = arrayListOf()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_learn_note
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun initViewsAndEvents() {
        // Clearing first keeps words from being added twice if the views are set up again; when
        // the passed info or its get_word is null, the list stays empty.
        mDetailData.clear()
        this.mUnLearnWordData?.get_word?.let {
            mDetailData.addAll(it)
        }
        mUnLearnWordListItemAdapter = UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, mDetailData)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).adapter = mUnLearnWordListItemAdapter
        // The tapped position indexes mDetailData, which is passed whole to the detail screen
        // together with the class id; when the id is null the click does nothing.
        mUnLearnWordListItemAdapter?.setOnItemClickListener { adapter, view, position ->
            mUnLearnWordData?.id?.let {
                UnLearnWordDetailActivity.start(mContext, mDetailData, position, true, it)
            }
        }

        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)
            ?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)
            ?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener {
            // 下拉刷新
            refreshData()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {
            refreshData()
        }

        // The floating button scrolls the list back to its first item.
        requireView().findViewById<CircleImageView>(R.id.ivGoTop).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rvMyOrder).smoothScrollToPosition(0)
        }
    }


    /**
     * 结束刷新和加载更多
     */
    private fun refreshData() {
        // Both animations are ended whichever gesture started them; requireView throws if the
        // fragment has no view at that moment.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishLoadMore()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                // Request code 24 replaces the whole list with the "detailData" extra. The cast
                // throws if that extra is missing or has another type, and the adapter is then
                // notified of the change.
                24 -> {
                    mDetailData.clear()
                    mDetailData.addAll(data?.getSerializableExtra("detailData") as ArrayList<UnLearnWordInfo>)
                    mUnLearnWordListItemAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
