/*
 * Shows the payment result after a failed pay request, and its only action, the pay-again button,
 * finishes this screen instead of opening a new one.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_fail.*

/**
 * 支付结果
 */
class PayFailActivity : BaseActivity() {
    override fun getContentViewLayoutID() = R.layout.activity_pay_fail

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initViewsAndEvents() {
        topbar_title?.text = "支付结果"
        initView()
        initData()
    }

    private fun initView() {
        // 返回重新支付
        tvPayAgain.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
    }
}
