/*
 * Declares two text field kinds, Email and Password, with an entries list built once from values()
 * when the enum is initialized; getEntries returns that same list on each call.
 */
package com.quavivan.chat.ui.component.auth;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TextFieldType {
    Email,
    Password;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
