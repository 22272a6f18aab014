/*
 * Maps codes 1 to 5 to toolbar dimension resource ids, from the small icon size up to the revamped
 * nav bar size, and to two sets of text labels.
 */
package com.quavivan.browser.toolbarV2.enums;

import com.quavivan.browser.R;

public final class NavigationButtonSize$EnumUnboxingLocalUtility {
    public static int getRes(int value) {
        if (value == 1) {
            return R.dimen.you_unified_toolbar_icon_size_small;
        }
        if (value == 2) {
            return R.dimen.you_unified_toolbar_icon_size_normal;
        }
        if (value == 3) {
            return R.dimen.you_unified_toolbar_icon_size_large;
        }
        if (value == 4) {
            return R.dimen.you_unified_toolbar_icon_size_extra_large;
        }
        if (value != 5) {
            // Codes outside 1 to 5 throw a NullPointerException rather than returning a resource
            // id.
            throw null;
        }
        return R.dimen.you_unified_toolbar_revamp_nav_bar_icon_size;
    }

    /**
     * Returns one of five upper-case labels for codes 1 to 5, or the text "null" for any other
     * code.
     */
    public static String stringValueOf(int value) {
        if (value == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (value == 2) {
            return "NOT_GENERATED";
        }
        if (value == 3) {
            return "UNREGISTERED";
        }
        if (value == 4) {
            return "REGISTERED";
        }
        if (value == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    /**
     * These labels follow the same 1 to 5 order as getRes, from Small to Revamp, and any other
     * code gives "null".
     */
    public static String stringValueOf$1(int value) {
        if (value == 1) {
            return "Small";
        }
        if (value == 2) {
            return "Normal";
        }
        if (value == 3) {
            return "Large";
        }
        if (value == 4) {
            return "ExtraLarge";
        }
        if (value == 5) {
            return "Revamp";
        }
        return "null";
    }
}
