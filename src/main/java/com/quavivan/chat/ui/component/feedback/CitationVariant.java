/*
 * Two citation variants, Gray and Brand, whose entries are exposed as an EnumEntries list built
 * once from values().
 */
package com.quavivan.chat.ui.component.feedback;

public enum CitationVariant {
    Gray,
    Brand;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
