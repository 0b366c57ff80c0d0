/*
 * Shows the detail page of one series course, whose id is ec_id. The page setup runs first and
 * registers the click listeners. It then requests the course detail, fills the labels, text,
 * cover, price, progress and chapter list, and finally requests the teacher's profile using the
 * teacher's user_id from that response. The network callbacks fill the shared fields
 * seriesDetailData, isPrinting, isCollect, classCover and teacherInfo, which the share, collect,
 * teacher and order clicks then read. A tap made before those responses arrive sees the fields'
 * initial values.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.donkingliang.labels.LabelsView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.bean.TeacherEntity
import com.evtevik.feichangyunke.ui.adapter.ClassListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.JSonUtil
import com.evtevik.feichangyunke.utils.OkGoUtils
import com.evtevik.feichangyunke.utils.OneKeyShare

class SeriesClassDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Launch mode read from the "type" extra. The value 3 hides the share and collect icons, the
     * teacher block and the order button, and swaps groupMyPurchased1 for groupMyPurchased2.
     */
    var type: Int = 0
    var mClassListAdapter: ClassListAdapter? = null

    //系列课详情相关数据
    var seriesDetailData: SeriesClassEntity.DataInfo? = null

    //是否收藏
    var isCollect: Boolean = false

    /**
     * Taken from the detail response. When true, the order button opens the address screen instead
     * of the confirm order screen.
     */
    var isPrinting: Boolean = false
    var mLablesData = mutableListOf<String>()
    /**
     * Course id from the "ec_id" extra. It defaults to 0 when the extra is absent, and it is used
     * for the detail request, the collect request and the order screens.
     */
    var ecId: Int = 0
    var chapterId: Int = 0
    /**
     * Backing list handed to ClassListAdapter. It is cleared and refilled from the response's
     * chapters, so the adapter and this activity share the same list instance.
     */
    var mClassListEntity =
        mutableListOf<SeriesClassEntity.DataInfo.ChapterInfo?>()
    /**
     * Replaced by the getTeacherInfo response. Until then its data is whatever a fresh
     * TeacherEntity holds, and that is what the teacher click forwards.
     */
    var teacherInfo: TeacherEntity = TeacherEntity()
    /**
     * Cover URL of the course, stored from the detail response and passed on to the teacher detail
     * screen.
     */
    var classCover: String = ""

    override fun getContentViewLayoutID() = R.layout.activity_series_class_detail

    /**
     * Reads from the activity's intent rather than from the extras parameter. Any missing int
     * extra falls back to 0.
     */
    override fun getBundleExtras(extras: Bundle?) {
        type = intent.getIntExtra("type", 0)
        ecId = intent.getIntExtra("ec_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)

    }

    /**
     * initView must run before the request so that type-based visibility and the listeners are in
     * place when the callback fills the views.
     */
    override fun initViewsAndEvents() {
        initView()
        getSeriesClassDetail(ecId)
    }


    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "课程详情"
        findViewById<TextView>(R.id.topbar_right_text).visibility = View.GONE
        findViewById<ImageView>(R.id.topbar_right_iv1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.topbar_right_iv2).visibility = View.VISIBLE
        // The same hiding is applied again in the detail callback when buy_class is 3, so either
        // condition leads to the purchased layout.
        if (type == 3) {
            findViewById<ImageView>(R.id.topbar_right_iv1).visibility = View.GONE
            findViewById<ImageView>(R.id.topbar_right_iv2).visibility = View.GONE
            findViewById<Group>(R.id.groupMyPurchased1).visibility = View.GONE
            findViewById<Group>(R.id.groupMyPurchased2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvConfirmOrder).visibility = View.GONE
        }

        // Passes an empty URL together with a resource id, so both icons show their local images.
        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect1)
        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv1), R.mipmap.ic_jl_share_yunke)

        //分享
        findViewById<ImageView>(R.id.topbar_right_iv1).setOnClickListener {
            // Uses whatever seriesDetailData holds at tap time. Before the detail response
            // arrives, every argument after the context is null.
            OneKeyShare.showShare(mContext, null,
                    seriesDetailData?.ec_title,
                    seriesDetailData?.ec_cover,
                    seriesDetailData?.url_H5,
                    seriesDetailData?.ec_description)
        }
        //收藏
        findViewById<ImageView>(R.id.topbar_right_iv2).setOnClickListener {
            // The current icon state is flipped only inside collect's success callback, not here.
            collect(ecId.toString())
        }

        //班级列表
        findViewById<RecyclerView>(R.id.rvClassList)?.layoutManager = LinearLayoutManager(mContext)


        //老师简介
        findViewById<ConstraintLayout>(R.id.clTeacherIntroduce)?.setOnClickListener(this)

        //立即认购
        findViewById<TextView>(R.id.tvConfirmOrder)?.setOnClickListener(this)

    }

    /**
     * Pushes the accumulated mLablesData into the LabelsView. It is called after the subject name
     * and category have been appended.
     */
    private fun initLablesData() {
        findViewById<LabelsView>(R.id.lablesClassDetail)?.setLabels(mLablesData)
    }

    /**
     * Compares the tapped view by identity against freshly looked-up views, so only the teacher
     * block and the order button are handled.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<ConstraintLayout>(R.id.clTeacherIntroduce) -> {
                val intent = Intent(mContext, TeacherDetailActivity::class.java)
                val bundle = Bundle()
                // Sends teacherInfo.data, which is null until getTeacherInfo succeeds. The
                // activity then finishes itself after starting the teacher screen.
                bundle.putSerializable("teacherInfo", teacherInfo.data)
                intent.putExtras(bundle)
                intent.putExtra("classCover", classCover)
                startActivity(intent)
                finish()
            }
            findViewById<TextView>(R.id.tvConfirmOrder) -> {
                // If is_printing was "1", the flow first goes through address selection with
                // source "order" and ecId as an int. Otherwise the confirm order screen gets the
                // id as a string under "goodId".
                if (isPrinting) {
                    val intent = Intent(mContext, UserAddressActivity::class.java)
                    intent.putExtra("source", "order")
                    intent.putExtra("ecId", ecId)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("goodId", ecId.toString())
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 系列课详情
     */
    fun getSeriesClassDetail(ecId: Int) {
        val params = HttpParams()
        params.put("ec_id", ecId)
        OkGoUtils.get("getSeriesClassDetail", ApiConstants.URL_GETSERIESCLASSDETAIL, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // Parses the whole body into SeriesClassInfoData. All later field reads are
                // null-safe on data1.
                val data = GsonUtils.fromJson(response?.body(), SeriesClassEntity.SeriesClassInfoData::class.java)
                seriesDetailData = data.data
                val data1 = data.data
                // The adapter is created only when data1 is non-null, and it is bound to
                // mClassListEntity while that list is still empty. The chapters are added and
                // pushed through setNewData further down.
                mClassListAdapter = data1?.let {
                    ClassListAdapter(R.layout.item_class_list,
                            mClassListEntity, type, it.is_buy, true)
                }
                findViewById<RecyclerView>(R.id.rvClassList)?.adapter = mClassListAdapter

                // Appends the subject name and then the category, skipping either one when null.
                // The labels therefore hold zero to two entries on this load.
                data1?.subject_name?.s_name?.let { mLablesData.add(it) }
                data1?.catetroy?.let { mLablesData.add(it) }
                initLablesData()
                // Only the exact string "1" enables the printing path. Any other value, or a null
                // data1, gives false.
                isPrinting = data1?.is_printing == "1"
                //课程图片
                data1?.let {
                    it.ec_cover?.let {
                        classCover = it
                        GlideUtils.loadImage(mContext, it, findViewById(R.id.ivClassDetailPic))
                    }
                }
                //老师名字
                findViewById<TextView>(R.id.tvClassDetailAuthor).text = data1?.teacher_name?.nick_name.toString()
                //课程标题
                findViewById<TextView>(R.id.tvClassDetailTitle).text = data1?.ec_title
                //价格
                findViewById<TextView>(R.id.tvClassDetailPrice).text = data1?.ec_original_price
                //课程节数
                findViewById<TextView>(R.id.tvClassDetailClassNum).text = "/" + "${data1?.chapters_count}" + "节"
                // A course with exactly one chapter gets the gradient label background and white
                // label text.
                if (data1?.chapters_count == 1) {
                    findViewById<LabelsView>(R.id.lablesClassDetail).setLabelBackgroundDrawable(resources.getDrawable(R.drawable.common_gradual_change_bg))
                    findViewById<LabelsView>(R.id.lablesClassDetail).setLabelTextColor(resources.getColor(R.color.white))
                }
                //课程介绍
                data1?.ec_description?.let { findViewById<TextView>(R.id.tvClassIntroduceDescribe).text = Html.fromHtml(it) }
                //购买须知
                data1?.buy_info?.let { findViewById<TextView>(R.id.tvPurchaseInstructionseDescribe).text = Html.fromHtml(it) }
                // The teacher block is shown only when teacher_name exists and type is not 3.
                // Otherwise it is hidden.
                if (data1?.teacher_name == null) {
                    findViewById<ConstraintLayout>(R.id.clTeacherIntroduce).visibility = View.GONE
                } else {
                    if (type == 3) {
                        findViewById<ConstraintLayout>(R.id.clTeacherIntroduce).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.clTeacherIntroduce).visibility = View.VISIBLE
                    }
                }
                //章节数
                findViewById<TextView>(R.id.tvClassNum).text = "${data1?.chapters_count}" + "节"
                //学习进度
                findViewById<TextView>(R.id.tvLearnProgress).text = "${data1?.percentage}" + "%"
                data1?.percentage?.let { findViewById<ProgressBar>(R.id.learnProgress).progress = it }
                // The string "2" marks the course as collected, and this seeds the state that
                // collect later toggles.
                isCollect = data1?.collect == "2"
                if (isCollect) {
                    GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect2)
                } else {
                    GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect1)
                }
                if (data1?.buy_class == 3) {
                    findViewById<ImageView>(R.id.topbar_right_iv1).visibility = View.GONE
                    findViewById<ImageView>(R.id.topbar_right_iv2).visibility = View.GONE
                    findViewById<Group>(R.id.groupMyPurchased1).visibility = View.GONE
                    findViewById<Group>(R.id.groupMyPurchased2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvConfirmOrder).visibility = View.GONE
                }
                // Clears before adding so that the shared list holds only this response's
                // chapters. setNewData then refreshes the adapter from it.
                mClassListEntity.clear()
                data1?.chapters?.let { mClassListEntity.addAll(it) }
                mClassListAdapter?.setNewData(mClassListEntity)
                // Chains the teacher request only when a teacher user_id is present.
                data1?.teacher_name?.user_id?.let { getTeacherInfo(it) }
            }
        })
    }

    /**
     * Loads the teacher profile by t_id, stores it for the teacher click and fills the avatar,
     * title and description. The avatar falls back to the default teacher image.
     */
    fun getTeacherInfo(teacherID: Int) {
        val params = HttpParams()
        params.put("t_id", teacherID)
        OkGoUtils.get("getTeacherInfo", ApiConstants.URL_GETTACHERINFO, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val entity = GsonUtils.fromJson(response?.body(), TeacherEntity::class.java)
                teacherInfo = entity
                entity.data?.teacher_portrait?.let { GlideUtils.loadImage(mContext, it, findViewById(R.id.ivTeacherAvater),R.mipmap.icon_teacher_avatar_default) }
                // When the nick name is null, the string concatenation yields "null老师介绍" rather
                // than an empty prefix.
                findViewById<TextView>(R.id.tvTeacherIntroduceTitle).text = entity.data?.teacher_name?.nick_name + "老师介绍"
                findViewById<TextView>(R.id.tvTeacherIntroduceDescribe).text = entity.data?.teacher_class_des
            }
        })
    }

    /**
     * 系列课详情 -- 收藏
     */

    fun collect(ec_id: String) {
        // Calls the same endpoint whether the course is being collected or uncollected. The local
        // state decides which icon follows.
        val params = HttpParams()
        params.put("ec_id", ec_id)
        OkGoUtils.get("collect", ApiConstants.URL_CLASSDETAILCOLLECT, params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val msg = JSonUtil.pramCommJson(response?.body())
                if (msg.code == 200) {
                    // The icon is set to the opposite of the current state before the flag flips.
                    // For example, if isCollect is false and the response code is 200, the icon
                    // becomes ic_collect2 and isCollect becomes true.
                    if (isCollect) {
                        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect1)
                    } else {
                        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect2)
                    }
                    isCollect = !isCollect
                }
                // The server message is shown whether or not the code was 200.
                showToast(msg.msg)
            }

        })
    }
}
