/*
 * Maps the codes 1 to 4 to the screen names home, browser, library and history.
 */
package com.quavivan.browser.analytics.model;

public final class ScreenName$EnumUnboxingLocalUtility {
    public static String getScreenName(int value) {
        if (value == 1) {
            return "home";
        }
        if (value == 2) {
            return "browser";
        }
        if (value == 3) {
            return "library";
        }
        if (value != 4) {
            // Any code outside 1 to 4 throws a NullPointerException.
            throw null;
        }
        return "history";
    }
}
