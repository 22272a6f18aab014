/*
 * Maps the codes 1 to 4 to the names Click, Hover, Navigate and Open.
 */
package com.quavivan.browser.analytics.model;

public final class EventName$EnumUnboxingLocalUtility {
    public static String name(int value) {
        if (value == 1) {
            return "Click";
        }
        if (value == 2) {
            return "Hover";
        }
        if (value == 3) {
            return "Navigate";
        }
        if (value != 4) {
            // Any other code, including 0, throws a NullPointerException.
            throw null;
        }
        return "Open";
    }
}
