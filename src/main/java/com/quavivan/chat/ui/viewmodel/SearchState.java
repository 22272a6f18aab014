package com.quavivan.chat.ui.viewmodel;

import q8.l_2;

public enum SearchState {
    LOADING,
    LOADED,
    EMPTY;

    /**
     * Built once from values() when the class loads; getEntries returns this same instance on
     * every call.
     */
    private static final c8.a_2 $ENTRIES = l_2.q(values());

    public static c8.a_2 getEntries() {
        return $ENTRIES;
    }
}
