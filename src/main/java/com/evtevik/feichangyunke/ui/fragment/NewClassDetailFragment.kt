/*
 * Hosts two child pages of one lesson in the same container and swaps them with two tabs. Both
 * children are built from the same mData when this fragment is constructed and are added together
 * once. setSelect then shows one page, hides the other and restyles the tab texts and underlines.
 * Activity results reaching this fragment are forwarded to the word page.
 */
package com.evtevik.feichangyunke.ui.fragment

import android.content.Intent
import android.view.View

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_new_class_detail.*

/**
 * NewClassDetailFragment
 *    一节课的页面：课文内容（ClassContentFragment）和本课生词（ClassUnlearnWordFragment）两页，点标签切换
 */
class NewClassDetailFragment(var mData: NewClassDetailListEntity.NewClassDetailListInfo? = null) : BaseFragment() {
    // Created along with this fragment, so mData must be passed to the constructor; a later change
    // to mData does not reach either page.
    private val contentFragment = ClassContentFragment(mData)
    private val wordFragment = ClassUnlearnWordFragment(mData)

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_new_class_detail
    }

    override fun initViewsAndEvents() {
        // Both pages are added once; the tabs only show one and hide the other.
        if (!contentFragment.isAdded) {
            childFragmentManager.beginTransaction()
                    .add(R.id.flClassDetail, contentFragment)
                    .add(R.id.flClassDetail, wordFragment)
                    .commitNow()
        }
        llClassContent.setOnClickListener { setSelect(0) }
        llClassWord.setOnClickListener { setSelect(1) }
        setSelect(0)
    }

    /**
     * 0 shows the lesson content, 1 the lesson's words; the chosen tab is green and underlined.
     */
    private fun setSelect(position: Int) {
        val green = resources.getColor(R.color.app_theme_color_green)
        val gray = resources.getColor(R.color.color_66)
        tvClassContent.setTextColor(if (position == 0) green else gray)
        tvClassWord.setTextColor(if (position == 1) green else gray)
        // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not shift
        // when switching.
        lineClassContent.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        lineClassWord.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        val transaction = childFragmentManager.beginTransaction()
        if (position == 0) {
            transaction.show(contentFragment).hide(wordFragment)
        } else {
            transaction.show(wordFragment).hide(contentFragment)
        }
        // commit is asynchronous; quick taps queue show/hide transactions that run in order.
        transaction.commit()
    }

    override fun onFirstUserVisible() {}

    override fun onUserVisible() {}

    /**
     * The activity hands results to the lesson on screen; the word detail result (24) belongs to
     * this lesson's word page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on whatever its request code, and the word page decides which to
        // act on.
        wordFragment.onActivityResult(requestCode, resultCode, data)
    }
}
