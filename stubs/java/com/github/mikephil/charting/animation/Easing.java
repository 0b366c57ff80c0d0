// Stand-in for MPAndroidChart: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Only three curves exist here, of the many in MPAndroidChart's Easing.
 */
public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input : 1f - (float) Math.pow(-2f * input + 2f, 2) / 2f;

    public static final EasingFunction EaseInOutExpo = input -> {
        if (input <= 0f) return 0f;
        if (input >= 1f) return 1f;
        return input < 0.5f
                ? (float) Math.pow(2, 20 * input - 10) / 2f
                : (2f - (float) Math.pow(2, -20 * input + 10)) / 2f;
    };
}
