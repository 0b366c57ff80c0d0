/*
 * Account cancellation entry screen. It sets the title, and a tap on the cancel button opens the
 * confirm screen and finishes this one, so back does not return here.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class CancellationActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int = R.layout.activity_cancellation

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "注销账号"
        findViewById<TextView>(R.id.tvCancellation).setOnClickListener {
            readyGo(ConfirmCancellationActivity::class.java)
            finish()
        }
    }
}
