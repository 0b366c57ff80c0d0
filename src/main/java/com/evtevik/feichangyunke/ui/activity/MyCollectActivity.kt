/*
 * Sets the title and puts a new ClassCollectFragment into flCollect when the views are set up.
 * replace swaps out any fragment already in the container rather than stacking a new one on it,
 * and no extras are read.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.ClassCollectFragment

/**
 * 我的收藏: hosts ClassCollectFragment, the collected series courses.
 */
class MyCollectActivity : BaseActivity() {
    override fun getContentViewLayoutID() = R.layout.activity_my_collect

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的收藏"
        supportFragmentManager.beginTransaction().replace(R.id.flCollect, ClassCollectFragment()).commit()
    }
}
