/*
 * Shows one teacher's profile with two tabs: the teacher's description, and a class description
 * with a cover image. getBundleExtras replaces the two fields with the passed teacher record and
 * cover address. initViewsAndEvents then fills the views from those fields. Each tab handler
 * restyles both tab labels and their underlines, and writes its own text into the shared
 * tvDescribe view, so that one view shows whichever tab was last chosen. The screen opens on the
 * teacher's description.
 */
package com.evtevik.feichangyunke.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.TeacherEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils

class TeacherDetailActivity : BaseActivity() {

    /**
     * Placeholder values hold only until getBundleExtras overwrites them from the extras.
     */
    var teacherInfo: TeacherEntity.DataInfo = TeacherEntity.DataInfo()
    var classCover: String = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_teacher_detail
    }

    override fun getBundleExtras(extras: Bundle?) {
        // The cast is to a non-null type, so a null bundle or a missing "teacherInfo" entry throws
        // here instead of keeping the placeholder.
        teacherInfo = extras?.getSerializable("teacherInfo") as TeacherEntity.DataInfo
        // extras is known to be non-null once the cast above succeeds. A missing "classCover"
        // makes getString return null, and toString turns that into the four-letter text "null",
        // not an empty string.
        classCover = extras.getString("classCover").toString()
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.setText("老师介绍")
        findViewById<TextView>(R.id.tvDescribe)?.setText(teacherInfo.teacher_des)
        // Opens the series class list and closes this screen, so Back does not return here.
        findViewById<TextView>(R.id.tvStudyClass).setOnClickListener {
            readyGo(SeriesClassActivity::class.java)
            finish()
        }

        // Selects the teacher tab: its label becomes green, 16sp and bold, and its underline
        // shows. The class tab drops to grey, 14sp and normal with its underline hidden, and the
        // cover image is removed from layout.
        findViewById<LinearLayout>(R.id.llTeacerDocument).setOnClickListener {
            findViewById<ImageView>(R.id.ivClassPreview)?.setVisibility(View.GONE)
            findViewById<View>(R.id.lineTeacerDocument)?.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.lineClassPreview)?.setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            findViewById<TextView>(R.id.tvTeacerDocument).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            findViewById<TextView>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView>(R.id.tvClassPreview)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            findViewById<TextView>(R.id.tvClassPreview).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            findViewById<TextView>(R.id.tvDescribe)?.setText(teacherInfo.teacher_des)
        }

        // Mirror of the teacher tab handler: the cover image shows, the class tab takes the green,
        // 16sp, bold style and its underline, and the class description replaces the teacher text.
        findViewById<LinearLayout>(R.id.llClassPreview).setOnClickListener {
            findViewById<ImageView>(R.id.ivClassPreview)?.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.lineTeacerDocument)?.setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.lineClassPreview)?.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            findViewById<TextView>(R.id.tvTeacerDocument).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            findViewById<TextView>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView>(R.id.tvClassPreview)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            findViewById<TextView>(R.id.tvClassPreview).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            findViewById<TextView>(R.id.tvDescribe)?.setText(teacherInfo.teacher_class_des)
        }

        // The portrait loads only when it is non-null, but the cover below always loads, even when
        // it holds the text "null".
        teacherInfo.teacher_portrait?.let {
            GlideUtils.loadImage(mContext, it, findViewById<ImageView>(R.id.ivTeacherPhoto))
        }

        GlideUtils.loadImage(mContext, classCover, findViewById<ImageView>(R.id.ivClassPreview))
    }

}
