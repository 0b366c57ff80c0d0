/*
 * Click listener that forwards a click to onMultiClick only if at least one second has passed
 * since the last forwarded click.
 */
package com.evtevik.feichangyunke.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 最短点击间隔
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. A click 800 ms after a forwarded
        // one is dropped and does not move the timer.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
