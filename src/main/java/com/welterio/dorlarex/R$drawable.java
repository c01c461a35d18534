/*
 * Holds fixed int ids for drawable resources as compile-time constants, inlined into the code that
 * reads them, in a class with no instances.
 */
package com.welterio.dorlarex;

public final class R$drawable {

    private R$drawable() {

    }

    /**
     * Values rise down the list, and the first five are consecutive, 2131165269 through
     * 2131165273.
     */
    public static final int ad_fragment_bg_shape = 2131165269;

    public static final int audit_selector_tab_four = 2131165270;

    public static final int audit_selector_tab_one = 2131165271;

    public static final int audit_selector_tab_three = 2131165272;

    public static final int audit_selector_tab_two = 2131165273;

    public static final int drop_down_bg = 2131165304;

    public static final int example_appwidget_preview = 2131165305;

    public static final int img_wallpaper = 2131165316;

    public static final int launch_bg = 2131165522;

    public static final int launch_pattern_bottom = 2131165523;

    public static final int rubbing_net_detection_text_bg_shape = 2131165557;

    public static final int splash_bg = 2131165592;

    public static final int white_radius_bg = 2131165603;
}
