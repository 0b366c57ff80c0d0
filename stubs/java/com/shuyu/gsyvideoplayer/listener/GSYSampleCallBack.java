// Stand-in for GSYVideoPlayer: a VideoAllCallBack whose methods do nothing, for callers to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
        // nothing by default
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // nothing by default
    }
}
