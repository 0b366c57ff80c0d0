/*
 * Sets up a screen with a top bar and a two-tab header over a ViewPager, and keeps the tab labels'
 * counts current from event-bus messages. initViewsAndEvents styles the top bar, whose right text
 * closes the screen, and then calls initFragment. initFragment fills the pager and routes both
 * page swipes and header taps through setSelect, which restyles the tab labels and underlines and
 * moves the pager. onPubEvent writes counts into the tab labels, and onDestroy releases all
 * GSYVideoPlayer videos.
 */
package com.evtevik.feichangyunke.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.UnLearnWordFragment

class UnLearnWordActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_un_learn_word
    }

    override fun getBundleExtras(extras: Bundle) {}

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.setText("我的生词本")
        findViewById<TextView>(R.id.topbar_right_text)?.text = "取消训练"
        findViewById<TextView>(R.id.topbar_right_text)?.textSize = 14.0f
        findViewById<TextView>(R.id.topbar_right_text)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
        findViewById<TextView>(R.id.topbar_right_text)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        findViewById<TextView>(R.id.topbar_right_text).setOnClickListener {
            finish()
        }
        initFragment()
    }

    private fun initFragment() {
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = 2
        var fragmentList = ArrayList<androidx.fragment.app.Fragment>()
        fragmentList.add(UnLearnWordFragment("1"))
        findViewById<ViewPager>(R.id.viewPager)?.adapter =
            VPFragmentAdapter(supportFragmentManager, fragmentList)
        // Called before the page listener is attached, so the first tab's styling is applied
        // directly rather than through a page-change callback.
        setSelect(0)
        findViewById<ViewPager>(R.id.viewPager)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setSelect(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        findViewById<LinearLayout>(R.id.llUnresolved).setOnClickListener {
            setSelect(0)
        }
        findViewById<LinearLayout>(R.id.llResolved).setOnClickListener {
            setSelect(1)
        }
    }

    /**
     * Only positions 0 and 1 restyle the header; any other value just sets the pager item. For
     * example, position 1 shows the resolved underline, turns tvResolved green at 16sp bold, and
     * sets tvUnresolved to color_66 at 14sp normal.
     */
    private fun setSelect(position: Int) {
        when (position) {
            0 -> {
                findViewById<View>(R.id.lineUnresolved)?.visibility = View.VISIBLE
                findViewById<View>(R.id.lineResolved)?.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvUnresolved)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
                findViewById<TextView>(R.id.tvUnresolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                findViewById<TextView>(R.id.tvUnresolved).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                findViewById<TextView>(R.id.tvResolved)?.setTextColor(resources.getColor(R.color.color_66))
                findViewById<TextView>(R.id.tvResolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findViewById<TextView>(R.id.tvResolved).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            1 -> {
                findViewById<View>(R.id.lineUnresolved)?.visibility = View.INVISIBLE
                findViewById<View>(R.id.lineResolved)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUnresolved)?.setTextColor(resources.getColor(R.color.color_66))
                findViewById<TextView>(R.id.tvUnresolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findViewById<TextView>(R.id.tvUnresolved).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                findViewById<TextView>(R.id.tvResolved)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
                findViewById<TextView>(R.id.tvResolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                findViewById<TextView>(R.id.tvResolved).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        }
        // A header tap moves the pager from here, while a swipe has already set this position
        // before onPageSelected calls in.
        findViewById<ViewPager>(R.id.viewPager)?.currentItem = position
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onPubEvent(eventCenter: EventCenter<*>?) {
        // Events with any other code are ignored, and the safe call also skips a null event.
        if (eventCenter?.eventCode == 107) {
            // The payload must be an UnLearnWordListEntity, because a null or differently typed
            // payload throws at this cast.
            var bean = eventCenter?.getData() as UnLearnWordListEntity
            // A type of "1" updates the unresolved label from lostnums, and any other type updates
            // the resolved label from getnums. For example, type "2" with getnums 5 gives
            // "已掌握(5)".
            if (bean.type == "1") {
                findViewById<TextView>(R.id.tvUnresolved).text = "未掌握(${bean.data.lostnums})"
            } else {
                findViewById<TextView>(R.id.tvResolved).text = "已掌握(${bean.data.getnums})"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown so no video player keeps playing or holding resources once
        // the screen is gone.
        GSYVideoManager.releaseAllVideos()
    }
}
