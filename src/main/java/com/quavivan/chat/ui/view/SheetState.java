/*
 * Two sheet states whose EnumEntries list is built once from values() and shared by every call to
 * getEntries.
 */
package com.quavivan.chat.ui.view;

public enum SheetState {
    Expanded,
    Collapsed;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
