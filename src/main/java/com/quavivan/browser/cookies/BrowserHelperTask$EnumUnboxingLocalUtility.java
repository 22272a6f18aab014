/*
 * Parses a task name into its code: GetCookies is 1, GetCookieCount is 2 and InvalidTask is 3.
 */
package com.quavivan.browser.cookies;

public final class BrowserHelperTask$EnumUnboxingLocalUtility {
    public static int valueOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("GetCookies")) {
            return 1;
        }
        if (name.equals("GetCookieCount")) {
            return 2;
        }
        // Matching is exact and case-sensitive, and any other name throws IllegalArgumentException
        // naming the full enum path.
        if (!name.equals("InvalidTask")) {
            throw new IllegalArgumentException("No enum constant com.quavivan.browser.cookies.BrowserHelperTask.".concat(name));
        }
        return 3;
    }
}
