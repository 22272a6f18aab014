/*
 * Three styles for alert actions; getEntries returns them in declaration order Neutral, Positive,
 * Negative, built once from values().
 */
package com.quavivan.chat.ui.utils;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NativeAlertActionStyle {
    Neutral,
    Positive,
    Negative;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
