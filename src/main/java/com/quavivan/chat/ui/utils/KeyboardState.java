package com.quavivan.chat.ui.utils;

import c8.EnumEntries;

import q8.l_2;

/**
 * Only two states exist, so isOpen and isClosed always return opposite values.
 */
public enum KeyboardState {
    Opened,
    Closed;

    private static final EnumEntries $ENTRIES = l_2.q(values());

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
