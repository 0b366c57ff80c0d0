/*
 * Writes or edits a learning note, choosing the mode from the "notedetailstatus" extra. In
 * "create" mode the editor starts blank. In "modify" mode it is filled from the NoteListInfo
 * passed as "noteinfo", whose id is sent along to the edit endpoint. Saving disables the save
 * button, posts a title and the full content, and turns the button back on when the request
 * completes.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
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
import com.evtevik.feichangyunke.bean.NoteListEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class CreateOrModifyActivity : BaseActivity() {

    var noteDetailStatus: String? = ""
    var dataInfo: NoteListEntity.NoteListInfo? = null

    override fun getContentViewLayoutID() = R.layout.activity_create_or_modify

    override fun getBundleExtras(extras: Bundle?) {
        // A missing key becomes the text "null"; no when branch matches it, so the screen keeps
        // its layout defaults and saving posts to an empty URL.
        noteDetailStatus = extras?.get("notedetailstatus").toString()

        // A missing "noteinfo" gives null, and then the modify fields and the id sent on save are
        // null.
        dataInfo = extras?.get("noteinfo") as NoteListEntity.NoteListInfo?
    }



    override fun initViewsAndEvents() {

        when (noteDetailStatus) {
            "create" -> {
                findViewById<TextView>(R.id.tvCreateTime).visibility = View.GONE
                findViewById<TextView>(R.id.topbar_title)?.text = "写笔记"
            }
            "modify" -> {
                findViewById<TextView>(R.id.tvCreateTime).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCreateTime).text = dataInfo?.update_time
                findViewById<TextView>(R.id.topbar_title)?.text = "笔记详情"
                findViewById<EditText>(R.id.edtNoteContent).text = Editable.Factory.getInstance().newEditable(dataInfo?.content)
            }
        }


        findViewById<TextView>(R.id.tvSaveNote).setOnClickListener {
            // Disabling the button stops repeated taps from sending duplicate posts while one
            // request is in flight.
            findViewById<TextView>(R.id.tvSaveNote).isClickable = false
            addOrModifyNoteList(noteDetailStatus)
        }

    }

    fun addOrModifyNoteList(noteDetailStatus: String?) {
        val URL: String
        val params = HttpParams()
        // Any mode other than "create" or "modify" leaves the URL empty and adds no id.
        when (noteDetailStatus) {
            "create" -> URL = ApiConstants.URL_NOTEADD
            "modify" -> {
                URL = ApiConstants.URL_NOTEEDIT
                params.put("id", dataInfo?.id)
            }
            else -> URL = ""
        }

        // the note title is the first 12 characters of its content
        title = if (this.findViewById<EditText>(R.id.edtNoteContent)?.text.toString().length > 12) {
            // For example, 20 characters of content give a title of their first 12, while 5
            // characters give all 5 unchanged. The result goes into the activity's own title
            // property and is read back on the next line to fill the request.
            this.findViewById<EditText>(R.id.edtNoteContent)?.text.toString().substring(0, 12)
        } else {
            this.findViewById<EditText>(R.id.edtNoteContent)?.text.toString()
                .substring(0, this.findViewById<EditText>(R.id.edtNoteContent)?.text.toString().length)
        }
        params.put("title", title as String)
        params.put("content", this.findViewById<EditText>(R.id.edtNoteContent)?.text.toString())

        OkGoUtils.post("addOrModifyNoteList", URL, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // The server message is shown whatever the code is.
                val tempData = GsonUtils.fromJson(response?.body(), CommEntry::class.java)
                ToastUtils.showShort(tempData.message)
                // Only a saved note (code 200) closes the screen; a refusal keeps the text to retry.
                if (tempData.code == 200) finish()
                findViewById<TextView>(R.id.tvSaveNote).isClickable = true
            }

            override fun onFinish() {
                super.onFinish()
                // This runs after failures as well as successes, so an error also lets the user
                // tap save again.
                findViewById<TextView>(R.id.tvSaveNote).isClickable = true
            }

        })
    }
}
