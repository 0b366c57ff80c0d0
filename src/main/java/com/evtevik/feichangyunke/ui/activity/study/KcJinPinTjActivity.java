/*
 * Shows one course's detail screen, keyed by the "ecId" extra, and lets the user like, collect,
 * comment on, share and practise it. Setup shows one loading dialog and fires three independent
 * requests (detail, related courses, first comment page); each callback hides the dialog and fills
 * its own views. The detail response fills the shared `detail`, `share_img` and `kpid` fields,
 * which later clicks depend on. Like and collect clicks post to the server and then step the local
 * counts or undo the checkbox. Video setup happens only once the detail brings a URL, and the
 * lifecycle and rotation overrides use the `isPlay`/`isPause` flags that setup sets.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CommendEntry;
import com.evtevik.feichangyunke.bean.ExcelentCoursesEntry;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.CommendAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;


public class KcJinPinTjActivity extends BaseActivity {


    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    /**
     * Its checked state starts from the detail's isFabulous flag and its text is the formatted
     * like count; a click posts a like or an unlike, depending on the state after the toggle.
     */
    @BindView(R.id.cb_zan)
    CheckBox cb_zan;
    /**
     * Mirrors cb_zan for collections: checked starts from isCollection, and the text carries the
     * formatted collection count.
     */
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.rv_tj)
    RecyclerView rv_tj;
    @BindView(R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Receives the description as an HTML string in getDetail, so markup in the description is
     * rendered here, unlike in tvContent.
     */
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_pl_count)
    TextView tv_pl_count;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_coll)
    TextView tv_coll;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_pl)
    TextView tv_pl;
    /**
     * Tapping it opens an input dialog that sends a comment; tv_send instead sends whatever text
     * this view currently holds.
     */
    @BindView(R.id.et_info)
    TextView et_info;
    @BindView(R.id.tv_send)
    TextView tv_send;      //发布
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1; //分享
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text; //举报
    @BindView(R.id.topbar_title)
    TextView topbarTitle;


    /**
     * Course id read from the extras; it is the key for every request here, for the share URL and
     * for the share record.
     */
    String ecId;
    /**
     * The player that actually plays; it is hidden when the detail has no video URL and configured
     * only by setPlayUrl.
     */
    @BindView(R.id.playerView2)
    SampleControlVideo playerView2;

    CommendAdapter commendAdapter;
    StudyKBJPJCListAdapter studyKBJPJCAdapter;


    //外部的，小窗口
    OrientationUtils orientationUtils;
    /**
     * Used here only as the view handed to OrientationUtils; playback and fullscreen calls all go
     * through playerView2.
     */
    @BindView(R.id.playerView)
    StandardGSYVideoPlayer playerView;
    boolean isPlay;             //是否播放
    boolean isPause;            //是否暂停
    /**
     * Set from the detail's kpId; while null or empty, the practice button shows a toast instead
     * of opening the question list.
     */
    String kpid;

    /**
     * Cover image for sharing; it stays empty until the detail request succeeds, so an early share
     * sends an empty image.
     */
    String share_img="";
    // The detail's counts, stepped by like/collect (the shown text may be the "x.xx W" form).
    ExcelentCoursesEntry detail = new ExcelentCoursesEntry();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kcjptj;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The extras bundle must be non-null, or getString throws; a missing key leaves ecId null and
     * every request is sent with a null id.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        ecId = extras.getString("ecId");
    }

    /**
     * Builds the top bar, player, both lists and the player size, then starts loading; the three
     * requests run in parallel, and none of them depends on another's result.
     */
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("内容详情");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.app_theme_color));
        // The report entry is styled and labelled but hidden, so its click case in onViewClicked
        // is reachable only if something makes it visible.
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("举报");
        topbar_right_iv1.setVisibility(View.VISIBLE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share_yunke);


        initPlayer();

        // 创建评论适配器
        commendAdapter = new CommendAdapter(mContext, mScreenWidth);
        rv_pl.setAdapter(commendAdapter);

        // 创建精品推荐适配器
        studyKBJPJCAdapter = new StudyKBJPJCListAdapter(mContext, mScreenWidth);
        studyKBJPJCAdapter.setType("2");
        // A tap on a related course opens another instance of this same screen for that course's
        // ecId, stacking it on top of the current one.
        studyKBJPJCAdapter.setOnItemClickListener(new StudyKBJPJCListAdapter.OnClick() {
            @Override
            public void onClick(int pas) {
                String ecId= studyKBJPJCAdapter.getList().get(pas).ecId;
                Bundle bd=new Bundle();
                bd.putString("ecId",ecId);
                readyGo(KcJinPinTjActivity.class,bd);
            }
        });
        rv_tj.setAdapter(studyKBJPJCAdapter);

        DensityUtil dw=new DensityUtil(mContext);
        int marg=dw.dip2px(15);
        // The width is the screen minus 15dp on each side and the height is two thirds of the
        // screen width, using integer division; for a 1080px screen at density 3 that gives
        // 1080-90=990 by 1080/3*2=720.
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(mScreenWidth-marg*2,mScreenWidth/3*2);
        linearParams.setMargins(0,0,marg,0); // 左，上，右，下
        playerView2.setLayoutParams(linearParams);


        // Shown once for all three requests, so the first callback to arrive hides it, even while
        // the other two are still loading.
        showLoadingDialog("");
        getDetail(this.ecId);
        getRelevan(this.ecId);
        findcomment(this.ecId, "1");
    }


    /**
     * Rotation help starts disabled and is switched on only in onPrepared, so a fullscreen or
     * rotation before playback has begun does not rotate the screen.
     */
    private void initPlayer() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, playerView);
        orientationUtils.setEnable(false);

        playerView2.getBackButton().setVisibility(View.GONE);
        //全屏幕按键处理
        playerView2.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                playerView2.startWindowFullscreen(KcJinPinTjActivity.this, true, true);
            }
        });
    }

    /**
     * Configures playerView2 for one URL: touch gestures on, no auto-rotate, fullscreen sized to
     * the video, no fullscreen animation, a lock in fullscreen, and no caching while playing.
     */
    private void setPlayUrl(String path) {
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(path)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // isPlay becomes true here and stays true; it gates rotation handling in
                    // onConfigurationChanged and the release in onDestroy.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    // Leaving fullscreen sends the orientation helper back to portrait, matching
                    // the portrait lock requested in onCreate.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // Toggling the lock resolves the orientation and re-enters window fullscreen, the same
            // way the fullscreen button does.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.resolveByClick();
                    playerView2.startWindowFullscreen(KcJinPinTjActivity.this, true, true);
                }
            }
        }).build(playerView2);
    }

    // 监听屏幕旋转
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is passed on to the player only once a video has been prepared and while the
        // screen is not paused; otherwise the change goes only to the superclass.
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            playerView2.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @OnClick({R.id.cb_collect, R.id.cb_zan, R.id.tv_send
            , R.id.topbar_right_text,R.id.et_info,R.id.topbar_right_iv1,R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_zan:
                // A CheckBox toggles before its click handler runs, so isChecked is already the
                // new state: checked means the user just liked.
                if (cb_zan.isChecked()) {
                    fabulou(this.ecId);
                } else {
                    deFabulou(this.ecId);
                }
                break;
            case R.id.cb_collect:
                if (cb_collect.isChecked()) {
                    collect(this.ecId);
                } else {
                    deCollect(this.ecId);
                }
                break;
            case R.id.et_info:
                // Confirming the dialog shows the loading dialog and posts the typed text as a
                // comment; cancelling does nothing.
                MyDialog.showInputDidalog(mContext,new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String value) {
                        showLoadingDialog("");
                        send(ecId, value);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_send:
                // The text is sent as it stands, even when empty; send's success callback clears
                // the field.
                String sendStr = et_info.getEditableText().toString();
                showLoadingDialog("");
                send(ecId, sendStr);
                break;
            case R.id.topbar_right_iv1://分享
                // Builds the share link from the HTML base URL and the course id, so for an ecId
                // of 42 the link ends in "?&courseId=42".
                String share_url=String.format("%s?&courseId=%s",ApiConstants.URL_TJKCHTML,this.ecId);
                MLog.ce("sdf  "+share_url);
                // The title is whatever tvTitle shows when the button is pressed, which is empty
                // until the detail has loaded.
                OneKeyShare.showShare(mContext, null, tvTitle.getText().toString(), share_img, share_url, "", new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // Each known platform maps to a record code posted by sendShare; any other
                        // platform shares without a record.
                        if(platform.getName().equals(WechatMoments.NAME)){//朋友圈
                            sendShare("WXP");
                        }else if(platform.getName().equals(Wechat.NAME)){//好友
                            sendShare("WXF");
                        }else if(platform.getName().equals(QQ.NAME)){//QQ
                            sendShare("QQF");
                        }else if(platform.getName().equals(QZone.NAME)){//Q空间
                            sendShare("QQ");
                        }
                    }
                });
                break;
            case R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case R.id.login:
                // kpid comes only from a successful detail response, so this also blocks practice
                // while the detail is still loading or has failed.
                if (TextUtils.isEmpty(kpid)){
                    showToast("暂无试题");
                    return;
                }
                // Opens the practice question list for this course's knowledge point, with fixed
                // type flags and the title "巩固练习".
                Bundle bd1 = new Bundle();
                bd1.putString("chapterId", kpid);
                bd1.putString("type", "1");
                bd1.putString("tk_type", "2");
                bd1.putString("search_type", "1");
                bd1.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bd1);
                break;
        }
    }

    /*
        ctype  分享类型：WXP(微信朋友圈)、WXF(微信好友)、QQF(QQ)、QQ(QQ空间)
     */
    void sendShare(String ctype){
        // Records a share of this course with the given platform code; the response is ignored
        // except for hiding the loading dialog.
        HttpParams param = new HttpParams();
        param.put("bid",this.ecId);
        param.put("ptype","course");
        param.put("ctype",ctype);
        OkGoUtils.post("sendShare", ApiConstants.URL_RECODE, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }



    // 发布
    void send(String cid, String comment) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        param.put("comment", comment);
        // Posts the comment for course cid; success and failure both hide the loading dialog shown
        // by the caller.
        OkGoUtils.post("send", ApiConstants.URL_COMMENTCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry cEntry = JSonUtil.pramCommJson(response.body());
                // On success the input is cleared and page 1 of the comments is reloaded, so the
                // new comment shows through findcomment rather than being added locally.
                if (cEntry.code == 200) {
                    et_info.setText("");
                    findcomment(cid, "1");
                } else {
                    showToast(cEntry.msg);
                }
            }

            // On a network error the loading dialog shown before sending is hidden and a message shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                showToast("发布失败");
            }
        });
    }

    /**
     * Adds the course to the user's collection; the count changes only once the server answers
     * 200, and cb_collect is already checked from the click.
     */
    void collect(String cid) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        OkGoUtils.post("collect", ApiConstants.URL_COLLECTIONCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // Steps the count held in detail, then reformats it, so a count of 1000 shown
                    // as "1000" becomes "0.10 W" after this step.
                    detail.collectionCount++;
                    cb_collect.setText(getSeeCount(detail.collectionCount));
                } else {
                    // A refusal unchecks the box again so it matches the server, and shows the
                    // server's message.
                    cb_collect.setChecked(false);
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the checkbox keeps its toggled state and the count is
                // unchanged.
                super.onError(response);

            }
        });
    }

    void deCollect(String cid) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        OkGoUtils.post("deCollect", ApiConstants.URL_DECOLLECTIONCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // Decrements the count but never below zero.
                    detail.collectionCount = Math.max(0, detail.collectionCount - 1);
                    cb_collect.setText(getSeeCount(detail.collectionCount));
                } else {
                    // A refused removal re-checks the box, since the click had already unchecked
                    // it.
                    cb_collect.setChecked(true);
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Likes the course; it works like collect, but on fabulousCount and cb_zan.
     */
    void fabulou(String cid) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        OkGoUtils.post("fabulou", ApiConstants.URL_FABULOUSCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // Only cb_zan is updated; tv_coll, which getDetail also fills with the like
                    // count, keeps its old text.
                    detail.fabulousCount++;
                    cb_zan.setText(getSeeCount(detail.fabulousCount));
                } else {
                    cb_zan.setChecked(false);
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Removes the like; on success the count is clamped at zero, and on refusal the box is
     * re-checked.
     */
    void deFabulou(String cid) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        OkGoUtils.post("deFabulou", ApiConstants.URL_DEFABULOUSCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // With a count of 0 the result stays 0 rather than -1.
                    detail.fabulousCount = Math.max(0, detail.fabulousCount - 1);
                    cb_zan.setText(getSeeCount(detail.fabulousCount));
                } else {
                    cb_zan.setChecked(true);
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Loads one page of up to 10 comments for the course, sent as "rid"; a non-200 code leaves the
     * list as it was.
     */
    void findcomment(String cid, String pageIndex) {
        HttpParams param = new HttpParams();
        param.put("rid", cid);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", "10");
        OkGoUtils.post("findcomment", ApiConstants.URL_FINDCOMMENTCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommendEntry commEntry = JSonUtil.pramCommend(response.body());
                if (commEntry.commEntry.code == 200) {
                    commendAdapter.refresh(commEntry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Loads the course detail and fills every detail view; this is the only place that sets
     * detail, share_img and kpid.
     */
    void getDetail(String cid) {
        HttpParams param = new HttpParams();
        param.put("ecId", cid);
        OkGoUtils.post("getDetail", ApiConstants.URL_GETEXCELLENTCOURSESDETAIL, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ExcelentCoursesEntry commEntry = JSonUtil.pramExcelentCourse(response.body());
                if (commEntry.commEntry.code == 200) {
                    // Replaces the placeholder detail, so later like and collect steps start from
                    // the server's counts.
                    detail = commEntry;
                    share_img=commEntry.ecCover;
                    tvTime.setText("时间:" + commEntry.ecUpdateTime);
                    tvTitle.setText(commEntry.ecTitle);
                    tvContent.setText("简介:" + commEntry.ecDescription);
                    // A null base URL means relative links in the description have no base; the
                    // same text also goes to tvContent as plain text.
                    tvQues.loadDataWithBaseURL(null, "简介:" + commEntry.ecDescription, "text/html", "UTF-8", null);

                    // An empty video URL hides the player and setPlayUrl is not called, so isPlay
                    // stays false.
                    if (TextUtils.isEmpty(commEntry.ecVideoUrl)) {
                        playerView2.setVisibility(View.GONE);
                    } else {
                        playerView2.setVisibility(View.VISIBLE);
                        setPlayUrl(commEntry.ecVideoUrl);
                    }

                    tv_look.setText(getSeeCount(commEntry.lookCount));     //浏览量
                    tv_coll.setText(getSeeCount(commEntry.fabulousCount));    //赞
                    tv_collect.setText(getSeeCount(commEntry.collectionCount));  //收藏量
                    // Like the other counts, the comment count above 1000 shows in the "W" form,
                    // for example "共0.25 W条评论" for 2500.
                    tv_pl.setText(String.format("共%s条评论", getSeeCount(commEntry.commentCount)));           //评论数
                    tv_pl_count.setText(getSeeCount(commEntry.commentCount));
                    cb_zan.setChecked(commEntry.isFabulous);
                    cb_zan.setText(getSeeCount(commEntry.fabulousCount));
                    cb_collect.setChecked(commEntry.isCollection);
                    cb_collect.setText(getSeeCount(commEntry.collectionCount));
                    tv_tab.setText(commEntry.subjectName);

                    if (!TextUtils.isEmpty(commEntry.knowledgeName)) {
                        tv_know.setText("知识点:" + commEntry.knowledgeName);
                    } else {
                        tv_know.setText("");
                    }
                    kpid=commEntry.kpId;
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
     * Counts above 1000 are divided by 10000 and shown with two decimals and " W"; others are
     * rounded to whole numbers. Examples: 25000 gives "2.50 W", 1500 gives "0.15 W", 1000 gives
     * "1000" and 999.6 gives "1000".
     */
    private String getSeeCount(float count) {
        if (count > 1000) {
            return String.format("%4.2f W", count / 10000);
        } else {
            return String.format("%.0f", count);
        }
    }


    /**
     * Loads the related course list into the lower list; items are built with type "2" set at
     * setup.
     */
    void getRelevan(String cid) {
        HttpParams param = new HttpParams();
        param.put("cid", cid);
        OkGoUtils.post("getRelevan", ApiConstants.URL_RELEVANTCOURSES, param, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                JingPingClasstEntry jeEntry = JSonUtil.pramJingPingClass(response.body());
                if (jeEntry.commEntry.code == 200) {
                    studyKBJPJCAdapter.refresh(jeEntry.list);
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
     * Sends the orientation helper back to portrait first; if the player was in window fullscreen,
     * leaving it consumes the back press and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses the current player before the superclass runs; isPause then keeps rotation from
     * reaching the player while paused.
     */
    @Override
    protected void onPause() {
        playerView2.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    /**
     * Resumes the current player and clears isPause, so rotation reaches the player again once a
     * video has been prepared.
     */
    @Override
    protected void onResume() {
        playerView2.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    /**
     * The player is released only if a video was prepared; the orientation listener is released
     * whenever the helper exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            playerView2.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Portrait is requested before super.onCreate; any exception from that request is ignored so
     * creation still goes on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets up tvQues for scripted content: JavaScript and DOM storage on, no HTTP cache, the
     * system user agent, and UTF-8 text.
     */
    private void initWebView() {
        // 支持javascript
        tvQues.getSettings().setJavaScriptEnabled(true);
        // 缓存
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以解析的WebSettings清除userAgent
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        // 布局算法
        tvQues.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 缓存
        tvQues.getSettings().setAppCacheEnabled(true);
        // DOM 存储
        tvQues.getSettings().setDomStorageEnabled(true);
        // 字符集
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");

        // Installs the client whose page-finished hook resizes images.
        tvQues.setWebViewClient(new MyWebViewClient());
    }

    /**
     * After each page finishes loading, it runs imgReset so images fit the view's width.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
     **/
    private void imgReset() {
        // Injects a script that sets a 100% max width and automatic height on every img element,
        // so wider images shrink to fit and smaller ones keep their size.
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

}
