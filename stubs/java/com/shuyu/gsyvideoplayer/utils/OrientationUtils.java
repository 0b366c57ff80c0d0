// Stand-in for GSYVideoPlayer's OrientationUtils, written from this project's callers: turns the
// activity between portrait and landscape, by click or, while enabled, by the device's sensor. After a
// click the sensor is ignored until the device is turned to match.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean byClick;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                int wanted;
                if (angle == ORIENTATION_UNKNOWN) return;
                // The sensor turns the screen here even with system auto-rotate off, where the
                // library by default ignores the sensor while that setting is off.
                if (angle <= 30 || angle >= 330) wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                else if (angle >= 240 && angle <= 300) wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                else if (angle >= 60 && angle <= 120) wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                else return;
                if (byClick) {
                    if (wanted == screenType) byClick = false;
                } else if (wanted != screenType) {
                    setScreenType(wanted);
                }
            }
        };
        listener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) listener.enable();
        else listener.disable();
    }

    /** Portrait goes to landscape, anything else back to portrait. */
    public void resolveByClick() {
        byClick = true;
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * This returns nothing, where the library's backToProtVideo returns a delay in milliseconds to
     * wait before leaving fullscreen.
     */
    public void backToProtVideo() {
        if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            byClick = true;
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        listener.disable();
    }

    public int getScreenType() {
        return screenType;
    }

    private void setScreenType(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }
}
