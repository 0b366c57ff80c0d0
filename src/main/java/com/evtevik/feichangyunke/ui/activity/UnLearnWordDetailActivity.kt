/*
 * Shows a swipeable pager of unlearned-word cards and lets the user add or remove the current word
 * from a vocabulary book through POST requests. The companion start method packs the word list,
 * the start position and some flags into extras. getBundleExtras reads them back, and
 * initViewsAndEvents builds the adapter and pager from mData and wordPosition. Each page change
 * fetches that word's is_add status from the server. The bottom button toggles join or remove
 * based on the cached is_add of the word at wordPosition. On back, unless isJsCall is set, the
 * edited list is returned as "detailData" to the caller.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.to.aboomy.pager2banner.Banner
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.CommEntry
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo
import com.evtevik.feichangyunke.bean.WordStatusEntity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordDetailAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils
import java.io.Serializable

/**
 * 生词详情
 */
class UnLearnWordDetailActivity : BaseActivity() {
    /**
     * Shared by the adapter, the pager callback and all three network callbacks. Its is_add flags
     * are changed in place, so the returned list carries the user's edits.
     */
    var mData: MutableList<NewClassDetailListInfo.UnLearnWordInfo> = ArrayList()
    var adapter: UnLearnWordDetailAdapter? = null
    /**
     * Index of the word on screen. Every network response writes to mData[wordPosition], so it
     * reads the value current when the response arrives, not when the request was sent.
     */
    var wordPosition = 0
    var isFromClassDetail: Boolean = false
    var chapterId: Int = 0
    /**
     * When true, onBackPressed sets no result before finishing.
     */
    var isJsCall: Boolean = false

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_un_learn_word_detail
    }

    override fun getBundleExtras(extras: Bundle?) {
        // start writes this key and every other extra only when its data argument is non-null.
        mData =
            extras?.getSerializable("dataInfo") as MutableList<NewClassDetailListInfo.UnLearnWordInfo>
        // The position arrives boxed, so it is read as Serializable and cast back to Int. A
        // missing value throws with this explicit message.
        wordPosition = (extras?.getSerializable("position") ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")) as Int
        isFromClassDetail = extras.getBoolean("isFromClassDetail", false)
        chapterId = extras.getInt("chapterId", 0)
        isJsCall = extras.getBoolean("isJsCall", false)
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的生词本"
        findViewById<TextView>(R.id.topbar_right_text)?.visibility = View.GONE
        findViewById<ImageView>(R.id.topbar_right_iv1)?.visibility = View.VISIBLE
        adapter = UnLearnWordDetailAdapter(R.layout.item_unlearn_word_detail, mData)
        // The counter starts as "1/size" whatever wordPosition is. The scroll callback rewrites
        // it, for example position 2 of 5 shows "3/5".
        findViewById<TextView>(R.id.tvWordPosition).text = "1/${mData.size}"

        findViewById<Banner>(R.id.banner)?.setPageMargin(ConvertUtils.dp2px(33F), ConvertUtils.dp2px(20F))
        findViewById<Banner>(R.id.banner)?.setAutoPlay(false)
        findViewById<Banner>(R.id.banner)?.setOuterPageChangeListener(object :
            ViewPager2.OnPageChangeCallback() {
            // ViewPager2 calls this repeatedly while a page moves. Each call stops all videos,
            // updates the counter and sends another status request for mData[position].
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                GSYVideoManager.releaseAllVideos()
                findViewById<TextView>(R.id.tvWordPosition).text =
                    "${position + 1}/${mData.size}"
                // The request is sent before wordPosition is updated. The response is checked
                // against mData[wordPosition].id, so answers for pages already scrolled past are
                // ignored.
                getWordStatus(chapterId, mData[position].id)
                wordPosition = position
            }
        })
        findViewById<Banner>(R.id.banner)?.setAdapter(adapter, wordPosition)
        // Only when opened from class detail is the starting word's status fetched explicitly
        // here.
        if (isFromClassDetail) {
            getWordStatus(chapterId, mData[wordPosition].id)
        }
        findViewById<TextView>(R.id.tvJoinThesaurus).setOnClickListener {
            // An is_add of 0 means the word is not in the book, and any other value sends a
            // removal request.
            if (mData[wordPosition].is_add == 0) {
                joinToThesaurus(chapterId, mData[wordPosition].id)
            } else {
                removeThesaurus(chapterId, mData[wordPosition].id)
            }
        }
        findViewById<ImageView>(R.id.topbar_right_iv1).setOnClickListener {
            readyGo(UnLearnWordActivity::class.java)
        }
    }

    //加入生词本
    private fun joinToThesaurus(chapterId: Int, wordId: String) {
        val params = HttpParams()
        params.put("chapterId", chapterId.toString())
        params.put("wordId", wordId)
        // On success this marks the current word as added (is_add = 1) and switches the button and
        // the top icon to the remove style.
        OkGoUtils.post("joinToThesaurus",
            ApiConstants.URL_ADDTHESAURUS,
            params,
            null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val result = GsonUtils.fromJson(response?.body(), CommEntry::class.java)
                    // Success needs both code 200 and message "success". Any other response only
                    // toasts the server's message and leaves state unchanged.
                    if (result.code == 200) {
                        if ("success" == result.message) {
                            ToastUtils.showShort("操作成功")
                            mData[wordPosition].is_add = 1
                            findViewById<TextView>(R.id.tvJoinThesaurus).text = "移出生词本"
                            findViewById<TextView>(R.id.tvJoinThesaurus).setBackgroundResource(R.drawable.orange_circle_bg)
                            findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.icon_unlearn_book_remove)
                        } else ToastUtils.showShort(result.message)
                    } else ToastUtils.showShort(result.message)
                }
            })
    }

    private fun removeThesaurus(chapterId: Int, wordId: String) {
        val params = HttpParams()
        params.put("chapterId", chapterId.toString())
        params.put("wordId", wordId)
        // This mirrors joinToThesaurus, but on success it resets is_add to 0 and restores the join
        // style.
        OkGoUtils.post(
            "removeThesaurus",
            ApiConstants.URL_DELTHESAURUS,
            params,
            null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val result = GsonUtils.fromJson(response?.body(), CommEntry::class.java)
                    if (result.code == 200) {
                        if ("success" == result.message) {
                            ToastUtils.showShort("操作成功")
                            // Outside class detail, a successful removal closes the screen. finish
                            // bypasses onBackPressed here, so no "detailData" result is set on
                            // this path.
                            if (!isFromClassDetail) {
                                finish()
                            }
                            findViewById<TextView>(R.id.tvJoinThesaurus).text = "加入生词本"
                            findViewById<TextView>(R.id.tvJoinThesaurus).setBackgroundResource(R.drawable.green_circle_bg)
                            findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.icon_unlearn_book_join)
                            mData[wordPosition].is_add = 0
                        } else ToastUtils.showShort(result.message)
                    } else ToastUtils.showShort(result.message)
                }
            })
    }


    override fun onStop() {
        super.onStop()
        // Videos are released here and again in onDestroy, so playback stops as soon as the screen
        // is hidden.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed, so it sets the same result as the
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (!isJsCall){
            val intent = Intent()
            // The whole list, with its edited is_add flags, goes back to the activity started for
            // result in start.
            intent.putExtra("detailData", mData as Serializable)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        super.onBackPressed()
    }

    /**
     * Asks the server whether wordId is in the chapter's book. data.is_add is compared as the
     * string "1", and any other value is treated as not added.
     */
    private fun getWordStatus(chapterId: Int, wordId: String) {
        val params = HttpParams()
        params.put("chapterId", chapterId.toString())
        params.put("wordId", wordId)
        OkGoUtils.post(
            "getWordStatus",
            ApiConstants.URL_WORDISSELECT,
            params,
            null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val result = GsonUtils.fromJson(response?.body(), WordStatusEntity::class.java)
                    if (result.code == 200) {
                        if ("success" == result.message) {
                            // This drops a response whose word is no longer the one shown, so a
                            // late reply cannot restyle another word's button.
                            if (wordId != mData[wordPosition].id) return
                            if (result.data.is_add == "1") {
                                findViewById<TextView>(R.id.tvJoinThesaurus).text = "移出生词本"
                                findViewById<TextView>(R.id.tvJoinThesaurus).setBackgroundResource(R.drawable.orange_circle_bg)
                                findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.icon_unlearn_book_remove)
                                mData[wordPosition].is_add = 1
                            } else {
                                findViewById<TextView>(R.id.tvJoinThesaurus).text = "加入生词本"
                                findViewById<TextView>(R.id.tvJoinThesaurus).setBackgroundResource(R.drawable.green_circle_bg)
                                findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.icon_unlearn_book_join)
                                mData[wordPosition].is_add = 0
                            }

                        } else ToastUtils.showShort(result.message)
                    } else ToastUtils.showShort(result.message)
                }
            })
    }

    companion object {
        /**
         * mContext is cast to Activity, so it must be an Activity. The result comes back to that
         * activity's onActivityResult with request code 24.
         */
        fun start(
            mContext: Context,
            data: List<NewClassDetailListInfo.UnLearnWordInfo>? = null,
            position: Int,
            isFromClassDetail: Boolean = false,
            chapterId: Int = 0,
            isJsCall:Boolean = false
        ) {
            val intent = Intent(mContext, UnLearnWordDetailActivity::class.java)
            if (data != null) {
                intent.putExtra(
                    "dataInfo",
                    data as Serializable
                )
                intent.putExtra("position", position)
                intent.putExtra("isFromClassDetail", isFromClassDetail)
                intent.putExtra("chapterId", chapterId)
                intent.putExtra("isJsCall",isJsCall)
            }
            (mContext as Activity).startActivityForResult(intent, 24)
        }
    }
}
