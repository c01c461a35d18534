/*
 * Builds a new Animation object on each call for popups. Centred popups scale between 80% and full
 * size about their own centre, and bottom popups move vertically by a fraction of their own
 * height. All four share DURATION.
 */
package com.dorlarex.libui.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Show and dismiss animations of the popups: centred ones grow and shrink, bottom ones slide.
 */
public final class PopupAnimations {

    /**
     * The duration in milliseconds, as setDuration takes it, used by all four animations.
     */
    private static final long DURATION = 250;

    private PopupAnimations() {

    }

    public static Animation centerShowAnimation() {
        return scale(0.8f, 1f);
    }

    public static Animation centerDismissAnimation() {
        return scale(1f, 0.8f);
    }

    public static Animation bottomShowAnimation() {
        return slide(1f, 0f);
    }

    public static Animation bottomDismissAnimation() {
        return slide(0f, 1f);
    }

    /**
     * The pivot is at 0.5 of the view's own width and height, so the view grows or shrinks about
     * its centre. For example, scale(0.8f, 1f) starts at 80% size and ends at full size.
     */
    private static Animation scale(float from, float to) {
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * The Y values are fractions of the view's own height. In bottomShowAnimation, 1f puts the
     * view one full height below its place and 0f is its final place, so it slides up. X stays at
     * 0.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
