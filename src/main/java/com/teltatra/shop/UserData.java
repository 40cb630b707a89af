/*
 * Holds three strings, a map level, a map shop and a title level. They are set only by the
 * constructor and read back through one getter each.
 */
package com.teltatra.shop;

public class UserData {
    private String mapLevel;
    private String mapShop;
    private String titleLevel;

    public UserData(String mapLevel, String mapShop, String titleLevel) {
        this.mapLevel = mapLevel;
        this.mapShop = mapShop;
        this.titleLevel = titleLevel;
    }

    public String getMapLevel() {
        return mapLevel;
    }

    public String getMapShop() {
        return mapShop;
    }

    public String getTitleLevel() {
        return titleLevel;
    }
}
