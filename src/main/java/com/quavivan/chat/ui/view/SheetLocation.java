package com.quavivan.chat.ui.view;

public enum SheetLocation {
    FeatureFlagEditor,
    SubscriptionObjectViewer;

    /**
     * Computed once at class load; getEntries returns this same instance on every call.
     */
    private static final c8.a_2 $ENTRIES = q8.l_2.q(values());

    public static c8.a_2 getEntries() {
        return $ENTRIES;
    }
}
