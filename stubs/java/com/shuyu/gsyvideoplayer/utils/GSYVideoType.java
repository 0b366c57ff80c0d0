// Stand-in for GSYVideoPlayer: the global picture scaling mode the players read when sizing the video.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Two scaling modes only, where the library also defines 16:9, 4:3, full-crop and custom types.
 */
public class GSYVideoType {
    /** Keep the video's aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Stretch the picture to fill the whole player. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) { showType = type; }
    public static int getShowType() { return showType; }
}
