// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder, written from this project's callers: collects
// options and applies them to a player in build(). The stand-in player never rotates, animates or
// caches by itself, so setRotateViewAuto, setLockLand, setAutoFullWithSize, setShowFullAnimation and
// setCacheWithPlay change nothing (callers ask for no rotation, animation or cache anyway).
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private boolean touchWiget = true;
    private boolean needLockFull;
    private boolean cacheWithPlay;
    private String url;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { touchWiget = b; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }
    public GSYVideoOptionBuilder setUrl(String u) { url = u; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack cb) { videoAllCallBack = cb; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { progressListener = l; return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setIsTouchWiget(touchWiget);
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setGSYVideoProgressListener(progressListener);
        // A null URL skips setUp and the title is always empty here, where the library's build
        // always calls setUp with its stored title.
        if (url != null) player.setUp(url, cacheWithPlay, "");
    }
}
