/*
 * Shows one course's lessons as swipeable pages, one fragment per lesson, with a top bar and arrow
 * buttons for notes, help, in-class questions and courseware. The flow starts in getBundleExtras,
 * which reads the course id and starting page. initViewsAndEvents then wires the buttons and
 * requests the lesson list; the response fills mData, copies each lesson's examination_id onto
 * words that lack one, and builds the fragments and pager. pageIndex and examination_id follow the
 * selected page and are read by the click handlers. Lifecycle callbacks refresh the note count on
 * resume, post a stop event on pause and stop, and release the video players on destroy.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.bean.NoteListEntity
import com.evtevik.feichangyunke.eventbus.EventCenter
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.NewClassDetailFragment
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.JSonUtil
import com.evtevik.feichangyunke.utils.OkGoUtils

import kotlinx.android.synthetic.main.activity_new_class_detail.*

import org.greenrobot.eventbus.EventBus

class NewClassDetailActivity : BaseActivity() {
    /**
     * Read from the "cc_id" extra (default 0) and sent as the cc_id parameter of the lesson-list
     * request.
     */
    var ccId: Int = 0
    /**
     * Set once in initFragment from the starting lesson's is_buy == 1; stays false until data
     * arrives. It gates the note, question and courseware buttons.
     */
    var isBuy = false //是否购买

    /**
     * Index of the page shown now, kept by onPageSelected. The arrows, the courseware button and
     * onActivityResult index mData and list with it.
     */
    var pageIndex = 0    //页数下标
    /**
     * Page to open first, from the "position" extra; initFragment stops early when it is not below
     * mData.size.
     */
    var position = 0    //页数下标
    var mData: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo> = arrayListOf()
    /**
     * examination_id of the selected lesson as a string, empty until the lesson list loads; used
     * for the in-class question request.
     */
    var examination_id: String = ""

    override fun getBundleExtras(extras: Bundle?) {
        ccId = intent.getIntExtra("cc_id", 0)
        position = intent.getIntExtra("position", 0)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_new_class_detail
    }

    override fun initViewsAndEvents() {
        initData()
        topbar_right_text.visibility = View.GONE
        topbar_right_iv1.visibility = View.VISIBLE
        tvReadPoint.visibility = View.VISIBLE
        topbar_right_iv2.visibility = View.GONE
        GlideUtils.loadImage(mContext, "", topbar_right_iv1, R.mipmap.icon_learn_note_yunke)
        GlideUtils.loadImage(mContext, "", topbar_right_iv2, R.mipmap.icon_customer_service_yunke)
        // Notes open only for a purchased course; otherwise a toast asks the user to buy it first.
        topbar_right_iv1.setOnClickListener {
            if (!isBuy) {
                ToastUtils.showShort("请先购买当前课程")
                return@setOnClickListener
            }
            mContext.startActivity(Intent(mContext, LearnNoteActivity::class.java))
        }
        topbar_right_iv2.setOnClickListener {
            mContext.startActivity(Intent(mContext, HelpCenterActivity::class.java))
        }
        ivLeft.setOnClickListener {
            // On the first page the left arrow does nothing; otherwise it moves back one page,
            // releases every video player and posts the stop event.
            if (pageIndex == 0) {
                return@setOnClickListener
            }
            viewPager.setCurrentItem(pageIndex - 1)
            //切换页面时，释放播放器
            GSYVideoManager.releaseAllVideos()
            sendMessageToWeb()
        }
        ivRight.setOnClickListener {
            // Last-page check, e.g. with 3 lessons the right arrow does nothing once pageIndex is
            // 2.
            if (pageIndex == mData.size - 1) {
                return@setOnClickListener
            }
            viewPager.setCurrentItem(pageIndex + 1)
            //切换页面时，释放播放器
            GSYVideoManager.releaseAllVideos()
            sendMessageToWeb()
        }
        tvCancelOrLogistics.setOnClickListener {
            if (!isBuy) {
                ToastUtils.showShort("请先购买当前课程")
                return@setOnClickListener
            }
            // examination_id was last set by initFragment or onPageSelected, so this asks for the
            // questions of the lesson on screen.
            getInClass(examination_id)
        }
        tvToPayAct.setOnClickListener {
            if (!isBuy) {
                ToastUtils.showShort("请先购买当前课程")
                return@setOnClickListener
            }
            // The courseware address is read from the current lesson; an empty or null value only
            // shows a toast.
            val courseware = mData[pageIndex].courseware
            if (!courseware.isNullOrEmpty()) {
                CoursewareDetailActivity.start(mContext, mData[pageIndex].courseware)
                Log.d("gavin", "课件地址--------> ${mData[pageIndex].courseware}")
            } else {
                ToastUtils.showShort("当前课程暂无课件")
            }
        }
    }

    /**
     * One fragment per lesson in mData order, so a fragment's index equals its page index;
     * onActivityResult relies on this.
     */
    val list: MutableList<Fragment> = ArrayList()

    private fun initFragment(mData: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo>) {
        if (mData.size == 0) {
            return
        }
        for (i in 0 until mData.size) {
            list.add(NewClassDetailFragment(mData[i]))
        }
        // When the requested position is past the end, the method stops after building the
        // fragments and before the title, buttons and adapter are set up.
        if (mData.size <= position) {
            return
        }
        topbar_title.text = mData[position].title
        examination_id = mData[position].examination_id.toString()
        isBuy = mData[position].is_buy == 1

        // With a single lesson both arrows are hidden; otherwise their visibility depends on the
        // starting page.
        if (mData.size < 2) {
            ivLeft.visibility = View.INVISIBLE
            ivRight.visibility = View.INVISIBLE
        } else {
            setTurnPageStatus(position)
        }
        if (mData.size > 0) {
            val courseware = mData[position].courseware
            // The courseware button is shown only when the lesson has a non-empty courseware
            // address.
            if (!courseware.isNullOrEmpty()) {
                tvToPayAct.visibility = View.VISIBLE
            } else {
                tvToPayAct.visibility = View.GONE
            }
        } else {
            tvToPayAct.visibility = View.GONE
        }
        viewPager?.adapter = VPFragmentAdapter(supportFragmentManager, list)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps pageIndex, the title, examination_id, the arrows and the courseware button in
            // step with swipes as well as arrow clicks.
            override fun onPageSelected(position: Int) {
                pageIndex = position
                topbar_title.text = mData[position].title
                examination_id = mData[position].examination_id.toString()
                if (mData.size > 1) {
                    setTurnPageStatus(position)
                }
                if (mData.size > 0) {
                    val courseware = mData[position].courseware
                    if (!courseware.isNullOrEmpty()) {
                        tvToPayAct.visibility = View.VISIBLE
                    } else {
                        tvToPayAct.visibility = View.GONE
                    }
                } else {
                    tvToPayAct.visibility = View.GONE
                }
            }
        })
        // Set after the listener is attached, so a non-zero start page fires onPageSelected and
        // sets pageIndex; for page 0, pageIndex already holds 0.
        viewPager.currentItem = position
    }

    /**
     * Example with 3 lessons: page 0 hides the left arrow, page 2 hides the right arrow, and page
     * 1 shows both. Callers use it only when there are at least 2 lessons.
     */
    fun setTurnPageStatus(position: Int) {
        if (position == 0) {
            ivLeft.visibility = View.INVISIBLE
            ivRight.visibility = View.VISIBLE
        } else if (position == mData.size - 1) {
            ivRight.visibility = View.INVISIBLE
            ivLeft.visibility = View.VISIBLE
        } else {
            ivLeft.visibility = View.VISIBLE
            ivRight.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        getClassDetail(ccId)
    }

    fun getClassDetail(ccId: Int) {
        val params = HttpParams()
        params.put("cc_id", ccId)
        OkGoUtils.get("getClassDetail", ApiConstants.URL_GETCLASSDETAIL, params, null,
                object : StringCallback() {
                    // With code "200", any returned lessons are appended to mData before the
                    // fragments are built; any other code only shows the server message.
                    override fun onSuccess(response: Response<String>?) {
                        val bean = GsonUtils.fromJson(response?.body(), NewClassDetailListEntity::class.java)
                        if (bean.code == "200") {
                            val data = bean.data
                            if (data != null) {
                                mData.addAll(data)
                            }
                            setExaminationIdToWords(mData)
                        } else {
                            ToastUtils.showShort(bean.message)
                        }
                    }
                })
    }

    //这里处理下 每节课的 examination_id 和 具体词语的 examination_id 不一致问题
    private fun setExaminationIdToWords(mData: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo>) {
        // Lessons whose own examination_id is null or empty, or that have no word list, are
        // skipped. Example: a lesson with id "57" and word ids "" and "12" ends with "57" and
        // "12".
        mData.forEach { it ->
            //先拿到每一节课的 examination_id
            if (it.examination_id.isNullOrEmpty()) {
                return@forEach
            }
            val classExaminationId = it.examination_id
            val get_word = it.get_word ?: return@forEach
            //处理下每一个单词
            get_word.forEach { word ->
                //如果单词中的 examination_id 为空，则给单词的 examination_id 赋值，外面课的 examination_id
                if (word.examination_id.isNullOrEmpty()) {
                    word.examination_id = classExaminationId.toString()
                }
            }
        }
        // Runs after the ids are filled, so each fragment receives lesson objects whose words
        // already carry an examination_id.
        initFragment(mData)
    }


    //读书笔记总数量
    fun getNoteList() {
        val params = HttpParams()
        // No parameters are sent; the red-dot text shows the size of the returned note list, or
        // "0" when the code is not "200".
        OkGoUtils.get("getNoteList", ApiConstants.URL_NOTELIST, params, null,
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        val bean = GsonUtils.fromJson(response?.body(), NoteListEntity::class.java)
                        if (bean.code == "200") {
                            tvReadPoint.text = (bean.data?.size).toString()
                        } else {
                            tvReadPoint.text = "0"
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the count updates after returning from the notes screen.
        getNoteList()
    }

    override fun onPause() {
        super.onPause()
        // The stop event is posted on pause and again on stop.
        sendMessageToWeb()
    }

    override fun onStop() {
        super.onStop()
        sendMessageToWeb()
        // 暂停 GSY 视频播放器
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //停止当前播放
        GSYVideoManager.releaseAllVideos()
    }

    /*获取课堂试题，有题目时进入答题页*/
    fun getInClass(ids: String) {
        // Sends type "1" and the given examinationId. With code 200, an empty list shows a toast
        // and a non-empty one opens QuestionListActivity; any other code does nothing.
        val params = HttpParams()
        params.put("type", "1")
        params.put("examinationId", ids)
        OkGoUtils.post("getInfo", ApiConstants.URL_INCLASSTESTDETAILS, params, null,
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val entry = JSonUtil.pramQuestionInClass(response.body())
                        val pram = entry.commEntry
                        val data = entry.list
                        if (pram.code == 200) {
                            if (data.size == 0) {
                                ToastUtils.showShort("暂无试题")
                            } else {
                                val bundle = Bundle()
                                // Passes the examination_id field as chapterId; at the only call
                                // site it equals the ids argument.
                                bundle.putString("chapterId", examination_id)
                                bundle.putString("type", "2")
                                bundle.putBoolean("isNewDetail", true)
                                bundle.putString("title", "")
                                readyGo(QuestionListActivity::class.java, bundle)
                            }
                        }
                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        // On a failed request the loading dialog is hidden.
                        hideLoadingDialog()
                    }
                })
    }

    fun sendMessageToWeb() {// 事件总线发送停止消息
        // Posts an EventCenter carrying 110 and "stop" on the default bus. It runs before page
        // changes and on pause and stop.
        EventBus.getDefault().post(EventCenter(110, "stop"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the fragment on the current page, so list must already hold a
        // fragment at pageIndex.
        list[pageIndex].onActivityResult(requestCode, resultCode, data)
    }
}
