/*
 * Lets the user close their account. Tapping the cancel button with non-blank text in the field
 * opens a confirm dialog, and confirming sends that trimmed text to the logout endpoint. On code
 * 200 the local session is logged out, BaseAppManager is cleared and the login screen is opened.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.CommEntry
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.base.BaseAppManager
import com.evtevik.feichangyunke.ui.dialog.MyDialog
import com.evtevik.feichangyunke.utils.LogoutUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

class ConfirmCancellationActivity : BaseActivity() {

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_confirm_cancellation
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "注销账号"
        findViewById<TextView>(R.id.tvCancellation).setOnClickListener {
            val content = findViewById<EditText>(R.id.edtContent).text.toString()
            // Whitespace-only input is ignored with no message, so the dialog appears only when
            // there is real text.
            if (content.trim().isNotEmpty()) {//弹出确认注销账号提示框
                MyDialog.showConfimDidalog(mContext, "确定要注销账号吗？", "", "确认注销", "再想想",
                    object : MyDialog.OnAlertViewClickListener {
                        override fun confirm(result: String) {
                            // The field is read again at confirm time instead of reusing content,
                            // and trimmed the same way as the check above.
                            val edtContent = findViewById<EditText>(R.id.edtContent).text.toString()
                            logOut(edtContent.trim())
                        }

                        override fun cancel() {

                        }

                    })
            }
        }
    }

    fun logOut(text: String) {
        val httpParams = HttpParams()
        httpParams.put("confirm", text)
        // The trimmed text travels as the confirm parameter of a GET request.
        OkGoUtils.get("logOut", ApiConstants.URL_LOGINOUT, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val fromJson = GsonUtils.fromJson(response?.body(), CommEntry::class.java)
                // The server message is shown whatever the code, so a rejected request still
                // produces a toast.
                ToastUtils.showShort(fromJson.message)
                if (fromJson.code == 200) {
                    // Only a 200 code runs these three steps, in this order: local logout,
                    // clearing BaseAppManager, then starting LoginActivity.
                    LogoutUtils.getInstance().logout(mContext)
                    BaseAppManager.getInstance().clear()
                    readyGo(LoginActivity::class.java)
                }
            }
        })
    }
}
