/*
 * Shows the learner's English level screen: each time the activity resumes, it requests level data
 * and fills in the score texts, the current and next level, the level rule list and a progress
 * bar. The content group is shown only when the response code is 200. The server's e_id is kept in
 * chapterId, which the start button passes to QuestionListActivity with type "2", so a tap before
 * the first successful response sends an empty chapterId. The rule list is one mutable list shared
 * by the field and the adapter, and each response refills it.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.CommEntry
import com.evtevik.feichangyunke.bean.LearnLevelEntity
import com.evtevik.feichangyunke.bean.LearnLevelEntity.LearnLevelData.LearnLevelInfo
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity
import com.evtevik.feichangyunke.ui.adapter.LearnLevelRuleAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class LearnProgressActivity : BaseActivity() {

    var mLearnLevelRuleAdapter: LearnLevelRuleAdapter? = null
    /**
     * This list is handed to the adapter when the adapter is built; responses clear and refill
     * this same instance instead of replacing it.
     */
    var mLearnLevelRuleListData: MutableList<LearnLevelInfo> = mutableListOf<LearnLevelInfo>()
    var chapterId:String=""


    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun getContentViewLayoutID() = R.layout.activity_learn_progress

    override fun isApplyStatusBarTranslucency() = false

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "英语进阶"
        mLearnLevelRuleAdapter = LearnLevelRuleAdapter(R.layout.item_levelrule_list, mLearnLevelRuleListData)
        findViewById<RecyclerView>(R.id.rcLevelRule).adapter = mLearnLevelRuleAdapter
        findViewById<TextView>(R.id.tvStartAnswer).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("chapterId",chapterId)
            bundle.putString("type","2")
            bundle.putString("title", "")
            readyGo(QuestionListActivity::class.java, bundle)
        }
    }

    /**
     * Fetching here rather than in initViewsAndEvents refreshes the score and level whenever the
     * screen comes back to the front, for example after leaving the question list.
     */
    override fun onResume() {
        super.onResume()
        getLearnLevel()
    }

    fun getLearnLevel() {
        val httpParams = HttpParams()

        OkGoUtils.get("getLearnLevel", ApiConstants.URL_LEARNLEVEL, httpParams, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // The body is first read as the common envelope only to check code; the full
                // LearnLevelEntity is parsed only when the code is 200.
                val mEntry = GsonUtils.fromJson(response.body(), CommEntry::class.java)
                if (mEntry.code == 200) {
                    val mEntry = GsonUtils.fromJson(response.body(), LearnLevelEntity::class.java)


                    // Html.fromHtml renders grey label text followed by the value in green.
                    findViewById<TextView>(R.id.tvPoint).text = Html.fromHtml("<font color='#333333'>您的当前分数</font><font color='#60C98A'>${mEntry.data?.ewa_score}</font>")
                    findViewById<TextView>(R.id.tvPoint2).text =
                        Html.fromHtml("<font color='#333333'>距离进阶还需</font><font color='#60C98A'>${mEntry.data?.need_score}</font><font color='#333333'>分</font>")
                    findViewById<TextView>(R.id.tvLevel).text = "${mEntry.data?.level}级"
                    // When level_rank is null, the previous list is kept, but the adapter is still
                    // given it again below.
                    mEntry.data?.level_rank?.let {
                        mLearnLevelRuleListData.clear()
                        mLearnLevelRuleListData.addAll(it)
                    }
                    mLearnLevelRuleAdapter?.setNewData(mLearnLevelRuleListData)
                    // tv1 and tv2 show the current and next level: a level of "3" gives "3级" and
                    // "4级".
                    if(!mEntry.data?.level.isNullOrEmpty()){
                        findViewById<TextView>(R.id.tv1).text ="${mEntry.data?.level}级"
                        findViewById<TextView>(R.id.tv2).text ="${mEntry.data?.level?.toInt()?.plus(1)}级"
                    }

                    chapterId = mEntry.data?.e_id.toString()

                    // percentage is treated as a fraction, scaled by 100 and truncated, so 0.357
                    // becomes 35; a missing value resets the bar to 0.
                    if(mEntry.data?.percentage==null){
                        findViewById<ProgressBar>(R.id.progress).progress =0
                    }else{
                        findViewById<ProgressBar>(R.id.progress).progress =(mEntry.data?.percentage!!*100).toInt()
                    }
                    findViewById<Group>(R.id.group).visibility =View.VISIBLE
                } else {
                    // Any code other than 200 hides the whole content group and shows the server's
                    // message.
                    findViewById<Group>(R.id.group).visibility =View.GONE
                    ToastUtils.showShort(mEntry.message)
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
            }
        })
    }
}
