/*
 * Sets the title and replaces the contents of flOrder with one new MyOrderFragment. The empty
 * argument leaves the list unfiltered, and the activity reads no extras.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.MyOrderFragment

/**
 * 我的订单: hosts MyOrderFragment with no status filter, so every order is listed.
 */
class MyOrderActivity : BaseActivity() {
    override fun getContentViewLayoutID() = R.layout.activity_my_order

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的订单"
        supportFragmentManager.beginTransaction().replace(R.id.flOrder, MyOrderFragment("")).commit()
    }
}
