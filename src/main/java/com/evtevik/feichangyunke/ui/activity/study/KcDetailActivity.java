/*
 * Shows one course's replay detail screen. initViewsAndEvents sets up the top bar and the embedded
 * video player, then requests the course detail using the courseId from the launch extras. The
 * response fills the text views, sets the collect icon, stores the knowledge-point id for the
 * practice button and passes the video URL to the stored option builder, which rebuilds the
 * player. The stored detail entry is shared with the collect and uncollect requests, which flip
 * its isCollect flag and the icon on success. Lifecycle callbacks pause, resume and release the
 * player, and the isPlay and isPause flags decide when rotation changes reach the player.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class KcDetailActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(R.id.playerView)
    SampleControlVideo playerView;
    /**
     * Created in initPlayer with rotation tracking off, and enabled only in onPrepared, so the
     * screen does not follow the device before a video is ready.
     */
    OrientationUtils orientationUtils;

    /**
     * isPlay becomes true on the first onPrepared and is never reset. isPause follows onPause and
     * onResume. Both flags gate onConfigurationChanged, and isPlay also gates the player release
     * in onDestroy.
     */
    boolean isPlay, isPause;
    /**
     * Kept after initPlayer so setPlayUrl can add a URL and rebuild the same player with every
     * option and callback set earlier.
     */
    GSYVideoOptionBuilder gsyVideoOption;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kp)
    TextView tv_kp;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.login)
    TextView login;

    String courseId;
    /**
     * Filled from the detail response and null until then, which makes the practice button show a
     * toast instead of opening anything.
     */
    String kpid;
    String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras are read directly, so the activity expects to be started with a bundle
        // carrying courseId, while title may be absent.
        courseId = extras.getString("courseId");
        title = extras.getString("title");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kcdetail;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // A missing or empty title falls back to a fixed default heading.
        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("课程详情");
        } else {
            topbarTitle.setText(title);
        }

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        // The report text is styled and labelled but hidden. Only the collect icon shows, in the
        // uncollected state until the response says otherwise.
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("举报");
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
        initPlayer();
        DensityUtil densityUtil = new DensityUtil(mContext);
        // The player is the screen width minus a margin on each side, and its height is two thirds
        // of the screen width. For example, a 1080px screen with a margin of 45 gives a width of
        // 990 and a height of 1080/3*2 = 720, because the integer division happens first.
        int margin = DensityUtil.dip2px(15);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(mScreenWidth - margin * 2, mScreenWidth / 3 * 2);
        para.setMargins(margin, 0, margin, 0);
        playerView.setLayoutParams(para);

        // getDetail dismisses this dialog in both onSuccess and onError.
        showLoadingDialog("");
        getDetail(courseId);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, playerView);
        orientationUtils.setEnable(false);
        playerView.getBackButton().setVisibility(View.GONE);

        // resolveByClick switches the orientation, and then the player opens its full-window copy
        // over this activity.
        playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                playerView.startWindowFullscreen(KcDetailActivity.this, true, true);

            }
        });

        // The option list is set on the GSYVideoManager singleton, so it applies to every player
        // using that manager, not just this one.
        List<VideoOptionModel> list = new ArrayList<>();
        VideoOptionModel videoOptionModel = new VideoOptionModel(1, "dns_cache_clear", 1);
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        //设置播放的一系列属性
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Enables touch gestures, turns off automatic rotation, picks full screen by video size,
        // shows the lock control in full screen and turns off caching while playing.
        gsyVideoOption.setIsTouchWiget(true).setRotateViewAuto(false)
                .setLockLand(false).setAutoFullWithSize(true)
                .setShowFullAnimation(false).setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The first successful prepare allows rotation tracking and marks that a
                        // video exists to release later.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving full screen returns the orientation to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.resolveByClick();
                    playerView.startWindowFullscreen(KcDetailActivity.this, true, true);
                }
            }
        }).build(playerView);
    }

    /**
     * Calling this before initPlayer would find gsyVideoOption null. Each call rebuilds playerView
     * with the new URL plus all options set in initPlayer.
     */
    private void setPlayUrl(String playUrl) {
        gsyVideoOption.setUrl(playUrl).build(playerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only while a prepared video is not paused. Before the first
        // prepare, and while paused, only the base activity sees the change.
        if (isPlay && !isPause) {
            playerView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base onCreate runs. Any exception from the request is
        // swallowed and creation continues.
        try {
            //强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @OnClick({R.id.topbar_right_text, R.id.topbar_right_iv1, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                // coursesDetailEntry is set only once the detail response arrives, so taps
                // before that are ignored.
                if (coursesDetailEntry == null) {
                    break;
                }
                // Acts as a toggle. The local flag changes only after the server answers with code
                // 200, so a failed request leaves the icon and flag as they were.
                if (coursesDetailEntry.isCollect) {
                    deCollect(courseId);
                } else {
                    collect(courseId);
                }
                break;
            case R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case R.id.login:
                if (TextUtils.isEmpty(kpid)) {
                    showToast("暂无试题！");
                    return;
                }
                // Opens the question list for this knowledge point, using kpid as chapterId
                // together with fixed type values and a fixed title.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kpid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "1");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);
                break;
        }
    }

    /**
     * Written on every detail response, including non-200 ones, and later changed by collect and
     * deCollect.
     */
    CoursesDetailEntry coursesDetailEntry;

    void getDetail(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        // Posts courseId to the replay detail endpoint. UI updates run in the callback, after
        // initViewsAndEvents has bound every view.
        OkGoUtils.post("getDetail", ApiConstants.URL_LOOKBACK, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CoursesDetailEntry entity = JSonUtil.pramCourseDetail(response.body());
                // Stored before the code check, so the collect icon responds to taps even when the
                // response code is not 200.
                coursesDetailEntry = entity;
                if (entity.commEntry.code == 200) {
                    tvTime.setText("时间：" + entity.startTime + " ~ " + entity.endTime);
                    tvTitle.setText(entity.courseTitle);
                    tvTeacher.setText("主讲教师：" + entity.teacherName);
                    tv_kp.setText("知识点：" + entity.knowledge_name);
                    tvClass.setText("听课班级：" + getClassInfo(entity.classInfo));
                    tvTag.setText(entity.subjectName);
                    tvTag.setVisibility(View.VISIBLE);
                    tvContent.setText("课程介绍：\n" + entity.courseDescription);
                    kpid = entity.kp_id;

                    if(entity.isCollect) {
                        topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                    } else {
                        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                    }

                    String playUrl = entity.videoUrl;
                    // A URL without the text "http" anywhere is treated as a relative path and
                    // prefixed with a fixed storage base. For example, "a/b.mp4" becomes the base
                    // followed by "a/b.mp4", while https URLs pass through unchanged because they
                    // contain "http".
                    if (!playUrl.contains("http")) {
                        playUrl = "http://cqoss.xstore.ctyun.cn/nas/" + playUrl;
                    }
                    setPlayUrl(playUrl);

                    // When value1 contains "false", a prompt asks the user to complete their
                    // profile. Confirming opens the profile screen and cancelling does nothing.
                    if (entity.commEntry.value1.contains("false")) {
                        MyDialog.showConfimDidalog(mContext, "回看提示", "请记得完善个人资料，否则会影响学习统计的准确性", "去完善", "下次再说", new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void confirm(String data) {
                                readyGo(PersonInfoActivity.class);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                } else {
                    // On a non-200 code the same profile prompt takes priority and the screen
                    // stays open. Otherwise the server message is shown and the activity closes.
                    if (entity.commEntry.value1.contains("false")) {
                        MyDialog.showConfimDidalog(mContext, "回看提示", "请记得完善个人资料，否则会影响学习统计的准确性", "去完善", "下次再说", new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void confirm(String data) {
                                readyGo(PersonInfoActivity.class);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else {
                        showToast(entity.commEntry.msg);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


    /**
     * Joins class names with a full-width comma and no trailing separator. For example, A, B and C
     * give "A，B，C", one name gives just that name, and an empty list gives an empty string.
     */
    private String getClassInfo(List<CoursesDetailEntry> classinfo) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < classinfo.size(); i++) {
            sb.append(classinfo.get(i).className);
            if (i < classinfo.size() - 1) {
                sb.append("，");
            }
        }
        return sb.toString();
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Orientation is reset first. backFromWindowFull then closes a full-window player if
            // one is open, and returns true to consume the back press; otherwise the activity
            // handles back normally.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer lets the pause reach the full-window player when one is showing instead
        // of the inline view.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // Clearing the flag after resuming lets rotation changes reach the player again.
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video was ever prepared, but the orientation listener
        // is released whenever it exists.
        if (isPlay) {
            playerView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Posts the course id as cid. On code 200 it shows the filled icon and sets the local flag, so
     * the next tap uncollects. It relies on coursesDetailEntry being set, which onViewClicked
     * checks before calling.
     */
    void collect(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cid", courseId);
        OkGoUtils.post("collect", ApiConstants.URL_COLLECTIONBIZCOURSES, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (JSonUtil.pramCommJson(response.body()).code == 200) {
                    topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                    coursesDetailEntry.isCollect = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Mirrors collect against the uncollect endpoint. On code 200 it restores the empty icon and
     * clears the flag, so the next tap collects again.
     */
    void deCollect(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cid", courseId);
        OkGoUtils.post("deCollect", ApiConstants.URL_DECOLLECTIONBIZCOURSES, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (JSonUtil.pramCommJson(response.body()).code == 200) {
                    topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                    coursesDetailEntry.isCollect = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
