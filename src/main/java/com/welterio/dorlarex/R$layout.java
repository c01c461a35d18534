/*
 * Holds fixed int ids for layout resources as compile-time constants, in a class whose private
 * constructor leaves only its static fields usable.
 */
package com.welterio.dorlarex;

public final class R$layout {

    private R$layout() {

    }

    /**
     * Values rise down the list, from 2131492894 here to 2131493087 at the end.
     */
    public static final int activity_cheng_yu = 2131492894;

    public static final int activity_water_drink_records = 2131492898;

    public static final int app_ops_dialog_custom = 2131492902;

    public static final int audit_config_traffic_dialog = 2131492903;

    public static final int audit_fragment_assistant = 2131492904;

    public static final int audit_fragment_home = 2131492905;

    public static final int audit_fragment_tool = 2131492906;

    public static final int audit_water_record_group_items = 2131492907;

    public static final int audit_water_record_items = 2131492908;

    public static final int fragment_home_my_audit = 2131492931;

    public static final int lib_radio_group_wifi = 2131493087;
}
