/*
 * Holds fixed int ids for mipmap image resources, one compile-time constant per name, in a
 * top-level class whose dollar sign is simply part of its name. Each reader gets the number
 * inlined at compile time, so a changed value reaches it only when it is rebuilt.
 */
package com.welterio.dorlarex;

public final class R$mipmap {

    /**
     * Private, so the class is never instantiated and serves only to hold the constants.
     */
    private R$mipmap() {

    }

    /**
     * Values rise strictly down the list, mostly in steps of one, as in 2131558410, 2131558411 and
     * 2131558412.
     */
    public static final int audit_about_us_ic = 2131558410;

    public static final int audit_app_bg = 2131558411;

    public static final int audit_app_ops_bg = 2131558412;

    public static final int audit_app_ops_cancel_btn = 2131558413;

    public static final int audit_app_ops_confirm_btn = 2131558414;

    public static final int audit_back_icon = 2131558415;

    public static final int audit_cheng_yu_bg = 2131558416;

    public static final int audit_cheng_yu_book_ic = 2131558417;

    public static final int audit_cheng_yu_extra_top_bg = 2131558418;

    public static final int audit_chengg_yu_top = 2131558419;

    public static final int audit_chevron_right = 2131558420;

    public static final int audit_dialog_clear_ic = 2131558421;

    public static final int audit_dummy_ic_home = 2131558422;

    /**
     * This step skips a number, from 2131558422 to 2131558424, and similar skips recur later;
     * nothing in the class relies on the ids being contiguous.
     */
    public static final int audit_first_tab_selected = 2131558424;

    public static final int audit_first_tab_unselected = 2131558425;

    public static final int audit_fourth_tab_selected = 2131558427;

    public static final int audit_fourth_tab_unselected = 2131558428;

    public static final int audit_go_cheng_yu_bg = 2131558429;

    public static final int audit_help_and_feedback_ic = 2131558430;

    public static final int audit_home_config_bg = 2131558431;

    public static final int audit_home_top_bg = 2131558432;

    public static final int audit_input_bg = 2131558433;

    public static final int audit_line = 2131558434;

    public static final int audit_no_water_record_state = 2131558435;

    public static final int audit_obtain_perm_bg = 2131558436;

    public static final int audit_privacy_policy_ic = 2131558437;

    public static final int audit_profile_dummy = 2131558438;

    public static final int audit_profile_item_one = 2131558439;

    public static final int audit_second_tab_selected = 2131558441;

    public static final int audit_second_tab_unselected = 2131558442;

    public static final int audit_tab_bg = 2131558443;

    public static final int audit_third_tab_selected = 2131558445;

    public static final int audit_third_tab_unselected = 2131558446;

    public static final int audit_traffic_home_bg = 2131558447;

    public static final int audit_user_agree_ic = 2131558448;

    public static final int audit_water_default_ic = 2131558449;

    public static final int audit_water_record_bg = 2131558450;

    public static final int audit_water_recorded_ic = 2131558451;

    /**
     * ic_launcher holds the largest value, 2131558532, which is still within the int range.
     */
    public static final int ic_launcher = 2131558532;
}
