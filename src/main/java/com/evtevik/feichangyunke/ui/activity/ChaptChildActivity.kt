/*
 * Lists chapters handed in by the caller, in one of two modes. getBundleExtras reads the
 * chapter_children list, the chapter_child_list, the purchase flag and the title, and picks the
 * mode by whether chapter_children is empty. initViewsAndEvents runs after it and picks the
 * adapter by that mode. The children mode lets preview taps open the class detail screen. The
 * other mode shows the series chapter list, with adapter settings that depend on purchase.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.OneClassChapterEntity
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.ui.adapter.ClassChildListAdapter
import com.evtevik.feichangyunke.ui.adapter.ClassListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity

class ChaptChildActivity : BaseActivity() {
    var title: String? = ""
    var isBuy: Boolean = false
    var isChildChaptList = false
    var mClassListAdapter: ClassListAdapter? = null
    var mClassChildListAdapter: ClassChildListAdapter? = null
    /**
     * Filled only from the "chapter_children" extra, and whether it is empty decides the display
     * mode.
     */
    var mClassListEntity: ArrayList<OneClassChapterEntity.OneClassChapterInfo.ListInfo> = arrayListOf()
    var mClassChildChapterListEntity: ArrayList<SeriesClassEntity.DataInfo.ChapterInfo> = arrayListOf()

    override fun getContentViewLayoutID(): Int  = R.layout.activity_chapt_child

    override fun getBundleExtras(extras: Bundle?) {
        if (extras?.getSerializable("chapter_children") != null) {
            mClassListEntity = extras.getSerializable("chapter_children") as ArrayList<OneClassChapterEntity.OneClassChapterInfo.ListInfo>
        }
        if (extras?.getSerializable("chapter_child_list") != null) {
            mClassChildChapterListEntity = extras.getSerializable("chapter_child_list") as ArrayList<SeriesClassEntity.DataInfo.ChapterInfo>
        }
        // Only an int of 1 counts as bought. A missing extra reads as 0, so false.
        isBuy = extras?.getInt("isBuy", 0)  == 1
        title = extras?.getString("title")
        // An empty chapter_children, including when the extra is absent, selects the
        // chapter_child_list mode even if that list is also empty.
        if (mClassListEntity.isEmpty()) {
            isChildChaptList = true
        }else {
            isChildChaptList = false
        }
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = title
        var mRecyclerView = findViewById<RecyclerView>(R.id.rvClassList)
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        if (!isChildChaptList){
            mClassChildListAdapter = ClassChildListAdapter(R.layout.item_class_list, mClassListEntity)
            mRecyclerView?.adapter = mClassChildListAdapter
            mClassChildListAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvPreview -> {
                        // Users who have not bought can preview only the first item, position 0.
                        if (isBuy || position == 0) {
                            // Replaces the activity's own intent, so the intent used below is this
                            // new one.
                            setIntent(Intent(mContext, NewClassDetailActivity::class.java))
                            try {
                                intent.putExtra("cc_id", mClassListEntity[position].id)
                                intent.putExtra("position", position)
                                mContext.startActivity(intent)
                            } catch (e: NumberFormatException) {
                                ToastUtils.showShort("该章节暂无法预览")
                            }
                        }
                    }
                }
            })
        }else {
            // Bought and unbought lists use the same adapter and data and differ only in the
            // numeric arguments.
            if (isBuy) {
                mClassListAdapter = ClassListAdapter(R.layout.item_class_list, mClassChildChapterListEntity, 3, 1, false)
            }else {
                mClassListAdapter = ClassListAdapter(R.layout.item_class_list, mClassChildChapterListEntity,1,0,false)
            }
            mRecyclerView?.adapter = mClassListAdapter
        }
    }
}
