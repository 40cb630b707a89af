/*
 * Supplies constant analytics and push app keys under a fixed platform name, and both normalize
 * methods return their argument unchanged, null included.
 */
package com.teltatra.shop;

public class ThirdPartyIds {

    public static final String PLATFORM_NAME = "Umeng";

    public static String getAnalyticsAppKey() {
        return "YOUR_ANALYTICS_APP_KEY";
    }

    public static String getPushAppKey() {
        return "YOUR_PUSH_APP_KEY";
    }

    public static String normalizeUmengId(String value) {
        return value;
    }

    public static String normalizeKey(String value) {
        return value;
    }
}
