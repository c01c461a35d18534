package com.dorlarex.libui.utils;

/**
 * The agreement pages, shipped with the app in src/main/assets.
 */
public final class UrlConstants {

    public static final String USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html";

    public static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";

    private UrlConstants() {

    }
}
