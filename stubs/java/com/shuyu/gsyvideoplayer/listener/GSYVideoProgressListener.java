// Stand-in for GSYVideoPlayer: playback progress. progress and secProgress (buffered) are percents,
// currentPosition and duration milliseconds. All int, as ClassContentFragment.kt's lambda needs.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
