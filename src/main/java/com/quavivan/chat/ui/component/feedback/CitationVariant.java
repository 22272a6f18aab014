package com.quavivan.chat.ui.component.feedback;

public enum CitationVariant {
    Gray,
    Brand;

    /**
     * Built once from values(), so it keeps declaration order: Gray, then Brand.
     */
    private static final c8.a_2 $ENTRIES = q8.l_2.q(values());

    public static c8.a_2 getEntries() {
        return $ENTRIES;
    }
}
