/*
 * Adds no behaviour of its own: both constructors pass straight through to the GSY standard
 * player, so layouts and code can create it.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程视频播放器：标准 GSY 播放器，在布局里使用（返回键、全屏键、窗口全屏、横竖屏切换都沿用父类）。
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
