/*
 * Turns codes 1 to 4 into the labels ExtraSmall, Small, Medium and Large.
 */
package com.quavivan.browser.components.toolbar;

public final class YouToolbarIconSize$EnumUnboxingLocalUtility {
    public static String stringValueOf(int value) {
        if (value == 1) {
            return "ExtraSmall";
        }
        if (value == 2) {
            return "Small";
        }
        if (value == 3) {
            return "Medium";
        }
        if (value == 4) {
            return "Large";
        }
        // Codes outside 1 to 4 yield the four-letter text "null", not a null reference.
        return "null";
    }
}
