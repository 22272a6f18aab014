/*
 * Two-state keyboard flag; isOpen and isClosed are exact complements because there is no third
 * value.
 */
package com.quavivan.chat.ui.utils;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum KeyboardState {
    Opened,
    Closed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isClosed() {
        return this == Closed;
    }

    public final boolean isOpen() {
        return this == Opened;
    }
}
