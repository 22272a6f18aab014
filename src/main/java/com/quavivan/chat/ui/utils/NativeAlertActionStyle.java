package com.quavivan.chat.ui.utils;

import c8.EnumEntries;

import q8.l_2;

/**
 * Declaration order sets the ordinals: Neutral 0, Positive 1, Negative 2.
 */
public enum NativeAlertActionStyle {
    Neutral,
    Positive,
    Negative;

    private static final EnumEntries $ENTRIES = l_2.q(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
