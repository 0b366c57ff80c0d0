// Stand-in for GSYVideoPlayer: player events; objects carries the title. Written from this project's callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two events exist here, where the library's callback also has onAutoComplete, onPlayError,
 * onEnterFullscreen and many more.
 */
public interface VideoAllCallBack {
    /** The media is prepared and starts playing. */
    void onPrepared(String url, Object... objects);

    /** The player left window fullscreen. */
    void onQuitFullscreen(String url, Object... objects);
}
