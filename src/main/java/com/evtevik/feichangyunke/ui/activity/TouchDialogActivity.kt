/*
 * Shows a fixed English text in which every space-separated word is a green, tappable span.
 * Tapping a word reads it from the selection, takes a point from the word's end and the bottom of
 * its line, and opens a dialog there. The dialog asks TranslateUtil to translate the word into
 * Simplified Chinese and shows the result when the callback fires. Two more helpers find the
 * character under a touch point by testing each character's bounding rectangle. clickX and clickY
 * are shared: each tap overwrites them before the dialog reads them.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.inter.TranslateCallback
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.TranslateUtil

class TouchDialogActivity : BaseActivity() {

    /**
     * Rewritten on every word tap and passed to showGavinDialog as the dialog window's offsets.
     */
    var clickX: Int? = 0
    var clickY: Int? = 0

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_touch_dialog
    }

    override fun getBundleExtras(extras: Bundle?) {
    }

    /**
     * Lines are separated by blank lines. getEachWord swaps each "\n" for a space, so line breaks
     * also act as word boundaries.
     */
    val text = "Who doesn't have something on his mind\n" +
            "\n" +
            "Who can predict the consequences\n" +
            "\n" +
            "Who doesn't have some old haters\n" +
            "\n" +
            "A little careless mistake\n" +
            "\n" +
            "Who doesn't have some dreams they can't get\n" +
            "\n" +
            "Who is responsible for you and me\n" +
            "\n" +
            "Who wants to explain why\n" +
            "\n" +
            "A smile has passed\n" +
            "\n" +
            "Live happily without hatred\n" +
            "\n" +
            "Sing a song for today's laughter\n" +
            "\n" +
            "Let your mind absorb new happiness\n" +
            "\n" +
            "Open your heart in the night wind\n" +
            "\n" +
            "Who wants to remember the vicissitudes of life\n" +
            "\n" +
            "Who is right or wrong\n" +
            "\n" +
            "Never explained why\n" +
            "\n" +
            "Look at the wind and cloud with a smile\n" +
            "\n" +
            "Who doesn't have something on his mind\n" +
            "\n" +
            "Who can predict the consequences\n" +
            "\n" +
            "Who doesn't have some old haters\n" +
            "\n" +
            "A little careless mistake\n" +
            "\n" +
            "Who doesn't have some dreams they can't get\n" +
            "\n" +
            "Who is responsible for you and me\n" +
            "\n" +
            "Who wants to explain why\n" +
            "\n" +
            "A smile has passed\n" +
            "\n" +
            "Live happily without hatred\n" +
            "\n" +
            "Sing a song for today's laughter\n" +
            "\n" +
            "Let your mind absorb new happiness\n" +
            "\n" +
            "Open your heart in the night wind\n" +
            "\n" +
            "Who wants to remember the vicissitudes of life\n" +
            "\n" +
            "Who is right or wrong\n" +
            "\n" +
            "Never explained why\n" +
            "\n" +
            "Look at the wind and cloud with a smile\n" +
            "\n" +
            "Live happily without hatred\n" +
            "\n" +
            "Sing a song for today's laughter\n" +
            "\n" +
            "Let your mind absorb new happiness\n" +
            "\n" +
            "Open your heart in the night wind\n" +
            "\n" +
            "Who wants to remember the vicissitudes of life\n" +
            "\n" +
            "Who is right or wrong\n" +
            "\n" +
            "Never explained why\n" +
            "\n" +
            "Look at the wind and cloud with a smile"

    /**
     * getEachWord casts the view's text to Spannable, so the text must be set before that call.
     */
    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.tvContent).setText(text)
        getEachWord(findViewById<TextView>(R.id.tvContent))
    }

    /**
     * 获取触摸坐标处的字符
     */
    fun getTextViewSelectionByTouch(tv: TextView, x: Int, y: Int): String {
        // Checks offsets 0 through length, both ends included, and returns the first character
        // whose rectangle strictly contains the point. Points on an edge match nothing, and no
        // match gives "".
        var touchStr = ""
        for (i in 0..tv.text.length) {
            val rect = getTextViewSelectionRect(tv, i)
            if (x < rect.right && x > rect.left
                && y < rect.bottom && y > rect.top
            ) {
                touchStr = tv.text.toString().substring(i, i + 1)
                break
            }
        }
        return touchStr
    }

    /**
     * 获取指定位置字符的区域
     */
    fun getTextViewSelectionRect(tv: TextView, index: Int): Rect {
        // The vertical bounds come from the character's whole line. The horizontal bounds run from
        // its primary to its secondary caret position.
        val layout = tv.layout
        val rect = Rect()
        val line = layout.getLineForOffset(index)
        layout.getLineBounds(line, rect)
        val bottom = rect.bottom
        val top = rect.top
        val left = layout.getPrimaryHorizontal(index)
        var right = layout.getSecondaryHorizontal(index)
        // When the two caret positions are equal, the character's measured width is added instead.
        // For example, left 40 and a width of 12 give right 52. At index == length the substring
        // fails and an empty string of width 0 is used.
        if (left == right) {
            var c: String
            try {
                c = tv.text.toString().substring(index, index + 1)
            } catch (e: StringIndexOutOfBoundsException) {
                c = ""
            }
            val charWidth = tv.paint.measureText(c)
            right += charWidth
        }
        // Both top and bottom are shifted down by the view's current vertical scroll.
        val paddingTop = tv.scrollY
        return Rect(left.toInt(), top + paddingTop, right.toInt(), bottom + paddingTop)
    }

    /**
     * 点击的单词绿色显示
     */
    fun getEachWord(textView: TextView) {
        val trim = textView.text.toString().trim()
        if (TextUtils.isEmpty(trim)) return

        val text = textView.text as Spannable

        // Each newline becomes exactly one space, so the length is unchanged and offsets in newStr
        // match offsets in the displayed text.
        val newStr = textView.text.toString().replace("\n", " ")

        // Trims characters <= ' ' by hand: topIndex advances to the first non-blank character,
        // then lastIndex steps back to the last one. For example, "  ab " gives topIndex 2 and
        // lastIndex 3.
        var topIndex = 0
        var lastIndex = newStr.length - 1
        var trimFlag = false
        while (topIndex <= lastIndex) {
            val char = newStr[if (trimFlag) lastIndex else topIndex]
            val empty = char <= ' '
            when {
                !trimFlag -> if (!empty) trimFlag = true else topIndex++
                !empty -> break
                else -> lastIndex--
            }
        }

        // Space positions are relative to the trimmed start, so they match the full text only when
        // it has no leading blanks, as with the fixed text here.
        val indices = getIndices(newStr.subSequence(topIndex, lastIndex + 1).toString(), ' ')
        var start = 0
        // Runs indices.size + 1 times, one span per piece, and the last piece ends at text.length.
        // For example, "ab cd ef" with spaces at [2, 5] gives spans [0,2), [3,5) and [6,8).
        for (i in 0..indices.size) {
            val ss = getClickableSpan()
            val end = if (i < indices.size) indices[i] else text.length
            text.setSpan(ss, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = end + 1
        }
        // ClickableSpan.onClick fires only with LinkMovementMethod set. That method also selects
        // the tapped span, which onClick reads back.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setHighlightColor(Color.BLACK)
    }

    /**
     * 获取点击单词，并设置颜色
     */
    private fun getClickableSpan(): ClickableSpan = object : ClickableSpan() {

        // The current selection is the tapped span's range, so the substring is exactly the tapped
        // word.
        override fun onClick(widget: View) {
            (widget as TextView).let {
                val touchWord = it.text.subSequence(it.selectionStart, it.selectionEnd).toString()

                // x is the horizontal position of the word's end and y is the bottom of the word's
                // line, both in layout coordinates of the TextView.
                clickX = it.layout.getPrimaryHorizontal(it.selectionEnd).toInt()
                val lineK = it.layout.getLineForOffset(it.selectionStart)
                clickY = it.layout.getLineBottom(lineK)

                showGavinDialog(
                    this@TouchDialogActivity,
                    clickX,
                    clickY,
                    touchWord
                )

                Log.d("gavin--->touchWord:   ", touchWord)
            }
        }

        // Every word is drawn green with no underline, instead of the default link styling.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.GREEN
            ds.isUnderlineText = false
        }
    }

    /**
     * 获取字符 c 在字符串中的所有位置
     */
    fun getIndices(s: String, c: Char): Array<Int> {
        // Collects every position of c in ascending order, and returns an empty array when c is
        // absent.
        var pos = s.indexOf(c, 0)
        val indices = arrayListOf<Int>()
        while (pos != -1) {
            indices.add(pos)
            pos = s.indexOf(c, pos + 1)
        }
        return indices.toTypedArray()
    }

    fun showGavinDialog(mContext: Context?, x: Int?, y: Int?, word: String): Dialog {
        // A null context throws at the !! here.
        val gavinDialog = Dialog(mContext!!, R.style.DialogStyle)
        gavinDialog.setCancelable(false)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.layout_gavin_dialog, null)

        // The translation request starts before the dialog is shown, and the callback writes its
        // result into the already inflated view.
        TranslateUtil().translate(mContext, "auto", "zh-cn", word, object : TranslateCallback {
            override fun onTranslateDone(result: String) {
                view.findViewById<TextView>(R.id.tvTextTranslate).setText(result)
            }
        })

        gavinDialog.setContentView(view)

        val window = gavinDialog.getWindow()
        val params = window?.getAttributes()
        // Each offset is applied only when it is non-null. With TOP|LEFT gravity, params.x and
        // params.y count from the window's top-left corner.
        if (x != null && params != null) {
            params.x = x
        }
        if (y != null && params != null) {
            params.y = y
        }
        window?.setGravity(Gravity.TOP or Gravity.LEFT)
        window?.setWindowAnimations(R.style.dialogAnim)
        window?.setAttributes(params)
        gavinDialog.setCancelable(true)
        gavinDialog.show()
        return gavinDialog//返回当前弹窗
    }
}
