/*
 * Holds fixed int ids for views as compile-time constants that are inlined into any class reading
 * them, and the private constructor blocks instances. The dollar sign is part of the top-level
 * class name, so callers write R$id.text.
 */
package com.welterio.dorlarex;

public final class R$id {

    private R$id() {

    }

    /**
     * Every value is distinct and larger than the one before it, so the fields stay sorted by
     * number.
     */
    public static final int about_us_layout = 2131296270;

    public static final int back_img = 2131296349;

    public static final int btn_enable = 2131296364;

    public static final int btn_go = 2131296365;

    public static final int btn_next_cheng_yu = 2131296366;

    public static final int cancel = 2131296373;

    public static final int confirm_button = 2131296402;

    public static final int data_plan_month_sel_layout = 2131296420;

    public static final int description = 2131296431;

    public static final int edt_input = 2131296460;

    public static final int empty_view = 2131296461;

    public static final int goConfig = 2131296486;

    public static final int goICP = 2131296487;

    public static final int go_record_list = 2131296488;

    public static final int help_and_feedback_layout = 2131296498;

    public static final int ivCancel = 2131296524;

    public static final int iv_state = 2131296526;

    /**
     * Values jump here from 2131296526 to 2131297217; nothing in the class requires the ids to be
     * contiguous.
     */
    public static final int privacy_policy_layout = 2131297217;

    public static final int profile_item_one = 2131297223;

    public static final int radioGroup = 2131297239;

    public static final int rb_assistant = 2131297242;

    public static final int rb_connect = 2131297247;

    public static final int rb_my = 2131297248;

    public static final int rb_tool = 2131297249;

    public static final int root_layout = 2131297258;

    public static final int rv_records = 2131297261;

    public static final int text = 2131297356;

    public static final int tv_date = 2131297389;

    public static final int tv_detail = 2131297390;

    public static final int tv_explanation = 2131297391;

    public static final int tv_source = 2131297393;

    public static final int tv_this_day_used = 2131297394;

    public static final int tv_this_month_used = 2131297395;

    public static final int tv_time_qty = 2131297396;

    public static final int tv_when = 2131297400;

    /**
     * The largest id, 2131297408, is still well inside the int range.
     */
    public static final int user_service_agreement_layout = 2131297408;
}
