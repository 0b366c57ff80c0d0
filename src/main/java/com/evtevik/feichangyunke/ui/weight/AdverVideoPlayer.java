/*
 * A StandardGSYVideoPlayer that keeps the base player's behaviour and only supplies its own layout
 * resource; each constructor passes its arguments straight to the matching super constructor.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.R;

public class AdverVideoPlayer extends StandardGSYVideoPlayer {

    public AdverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdverVideoPlayer(Context context) {
        super(context);
    }

    public AdverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adver_video_layout;
    }

}
