/*
 * Lists three search states and caches, once at class load, an EnumEntries view of their values.
 */
package com.quavivan.chat.ui.viewmodel;

import kotlin.enums.EnumEntriesKt;

public enum SearchState {
    LOADING,
    LOADED,
    EMPTY;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
