/*
 * Reads the display height in pixels from the system Resources, so no Context is needed.
 */
package com.dorlarex.wz.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {

    }

    /**
     * The display's height in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
