/*
 * Lists the user's learning notes with pull-to-refresh. getNoteList fetches the full list and
 * replaces the contents of the one list object the adapter holds. It runs on every onResume, so a
 * note written in CreateOrModifyActivity shows up after returning. Both refresh indicators are
 * stopped on success and on error.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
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
import com.evtevik.feichangyunke.bean.NoteListEntity
import com.evtevik.feichangyunke.ui.adapter.NoteListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class LearnNoteActivity : BaseActivity() {

    var mNoteListAdapter: NoteListAdapter? = null
    /**
     * The same list instance is given to the adapter and is cleared and refilled by getNoteList
     * rather than replaced.
     */
    var mNoteListData: MutableList<NoteListEntity.NoteListInfo>? = ArrayList()

    override fun getContentViewLayoutID() = R.layout.activity_learn_note

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "学习笔记"

        findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshHeader(
            ClassicsHeader(mContext).setSpinnerStyle(
                SpinnerStyle.FixedBehind
            )
        )
        findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshFooter(
            ClassicsFooter(mContext).setSpinnerStyle(
                SpinnerStyle.FixedBehind
            )
        )
        findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener { getNoteList() }
        // getNoteList sends no paging parameters, so load-more has nothing to fetch and only ends
        // the footer animation.
        findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishLoadMore()
        }

        mNoteListAdapter = NoteListAdapter(R.layout.item_learn_note_list, mNoteListData)
        findViewById<RecyclerView>(R.id.rvMyOrder).adapter = mNoteListAdapter

        findViewById<TextView>(R.id.tvCreateNote).setOnClickListener {
            val bundle = Bundle()
            // The "create" value is what CreateOrModifyActivity reads to open a blank editor.
            bundle.putString("notedetailstatus", "create")
            readyGo(CreateOrModifyActivity::class.java, bundle)

        }

    }

    override fun onResume() {
        super.onResume()
        // This also performs the first load, since initViewsAndEvents does not fetch.
        getNoteList()
    }

    fun getNoteList() {
        val params = HttpParams()
        OkGoUtils.get("getNoteList", ApiConstants.URL_NOTELIST, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // The old rows are dropped before parsing, so a response with null data leaves the
                // list empty.
                mNoteListData?.clear()
                val tempData = GsonUtils.fromJson(response?.body(), NoteListEntity::class.java).data
                tempData?.let { mNoteListData?.addAll(it) }
                mNoteListAdapter?.setNewData(mNoteListData)
                // Both are finished because the same request serves pull-to-refresh and the first
                // load.
                findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishLoadMore()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // On failure the previously shown notes stay in place; only the indicators stop.
                findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.finishLoadMore()
            }
        })

    }
}
