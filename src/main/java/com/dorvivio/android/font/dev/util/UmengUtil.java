/*
 * Static wrappers that report analytics events through MobclickAgent, either under fixed event ids
 * with a caller-supplied value or under a caller-supplied id alone.
 */
package com.dorvivio.android.font.dev.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengUtil {

    private static final String AD_SPLASH = "ad_splash";
    private static final String AD_WANPU_INTERSTIAL = "ad_wanpu_interstial";
    private static final String BUTTON_MOREFONTCOUNT = "button_morefontcount";

    /**
     * The result string is sent as the value of the AD_SPLASH event.
     */
    public static void showAdSplash(Context context, String result) {
        MobclickAgent.onEvent(context, AD_SPLASH, result);
    }

    public static void showInterstial(Context context, String result) {
        MobclickAgent.onEvent(context, AD_WANPU_INTERSTIAL, result);
    }

    /**
     * Passes the caller's event id through unchanged, with no attached value.
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * Records applyName as the value under BUTTON_MOREFONTCOUNT.
     */
    public static void onEventForApply(Context context, String applyName) {
        MobclickAgent.onEvent(context, BUTTON_MOREFONTCOUNT, applyName);
    }
}
