// Stand-in for GSYVideoPlayer's GSYVideoManager, written from this project's callers: it tracks the
// one player that is playing (starting another releases it), the one in window fullscreen, and the
// mute flag. The option list is kept for callers; Android's MediaPlayer takes no such options.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;
    private List<VideoOptionModel> optionModelList;
    private StandardGSYVideoPlayer playing;
    private StandardGSYVideoPlayer fullscreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Only the tracked player is released here, where the library's releaseAllVideos also resets
     * its shared media player.
     */
    public static void releaseAllVideos() {
        if (INSTANCE.playing != null) INSTANCE.playing.release();
    }

    public static void onPause() {
        if (INSTANCE.playing != null) INSTANCE.playing.onVideoPause();
    }

    /** Leaves window fullscreen if a player in this context's activity is in it; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        return INSTANCE.fullscreen != null && INSTANCE.fullscreen.quitWindowFullscreen(context);
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playing != null) playing.applyMute();
    }

    public boolean isNeedMute() { return needMute; }

    public void setOptionModelList(List<VideoOptionModel> list) { optionModelList = list; }

    public List<VideoOptionModel> getOptionModelList() { return optionModelList; }

    /** Called by a player that starts: any other playing player is released first. */
    public void setPlaying(StandardGSYVideoPlayer player) {
        if (playing != null && playing != player) playing.release();
        playing = player;
    }

    /** Called by a player that is released. */
    public void clearPlaying(StandardGSYVideoPlayer player) {
        if (playing == player) playing = null;
    }

    /** Called by a player entering (player) or leaving (null) window fullscreen. */
    public void setFullscreen(StandardGSYVideoPlayer player) { fullscreen = player; }
}
