/*
 * Maps codes 1 to 4 both to lowercase keys, thumb through large, and to display labels, Thumbnail
 * through Large.
 */
package com.quavivan.browser.api.twitter;

public final class TweetMediaSizeType$EnumUnboxingLocalUtility {
    public static String getKey(int value) {
        if (value == 1) {
            return "thumb";
        }
        if (value == 2) {
            return "small";
        }
        if (value == 3) {
            return "medium";
        }
        if (value != 4) {
            // An unknown code throws a NullPointerException here, whereas stringValueOf returns
            // the text "null" for it.
            throw null;
        }
        return "large";
    }

    public static String stringValueOf(int value) {
        if (value == 1) {
            return "Thumbnail";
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
        return "null";
    }
}
