package com.quavivan.chat.ui.utils;

import c8.EnumEntries;

import q8.l_2;

/**
 * Declaration order sets the ordinals: Up 0, Down 1.
 */
public enum ScrollDirection {
    Up,
    Down;

    private static final EnumEntries $ENTRIES = l_2.q(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
