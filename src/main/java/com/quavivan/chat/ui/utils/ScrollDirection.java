/*
 * Two scroll directions, with getEntries listing Up then Down.
 */
package com.quavivan.chat.ui.utils;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ScrollDirection {
    Up,
    Down;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
