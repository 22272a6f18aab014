/*
 * Maps the three theme choices to a palette. Light and Dark are fixed, while Auto asks
 * UIUtils_androidKt.isNightMode on every call to isLight or isDark, so its answer follows the
 * current system mode. getColors and getOldColors both branch on isLight, taking light colors from
 * the current or old YouColors companion and dark colors otherwise.
 */
package com.quavivan.chat.ui.theme;

import kotlin.enums.EnumEntries;

import com.quavivan.chat.ui.utils.UIUtils_androidKt;

import kotlin.enums.EnumEntriesKt;

public enum YouTheme {
    Light("Light"),
    Dark("Dark"),
    Auto("System");

    private final String displayName;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    YouTheme(String str) {
        this.displayName = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final YouColors getColors() {
        return isLight() ? YouColors.Companion.getLightColors() : YouColors.Companion.getDarkColors();
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final com.quavivan.chat.ui.theme.old.YouColors getOldColors() {
        return isLight() ? com.quavivan.chat.ui.theme.old.YouColors.Companion.getLightColors() : com.quavivan.chat.ui.theme.old.YouColors.Companion.getDarkColors();
    }

    public final boolean isAuto() {
        return this == Auto;
    }

    /**
     * isDark and isLight each call isNightMode separately, so for Auto two calls can disagree if
     * the system mode changes between them.
     */
    public final boolean isDark() {
        return this == Dark || (this == Auto && UIUtils_androidKt.isNightMode());
    }

    public final boolean isLight() {
        return this == Light || (this == Auto && !UIUtils_androidKt.isNightMode());
    }
}
