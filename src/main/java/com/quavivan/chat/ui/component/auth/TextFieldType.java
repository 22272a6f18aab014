package com.quavivan.chat.ui.component.auth;

import c8.EnumEntries;

import q8.l_2;

public enum TextFieldType {
    Email,
    Password;

    /**
     * Built once from values(), so every getEntries call returns this same instance.
     */
    private static final EnumEntries ENTRIES = l_2.q(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
