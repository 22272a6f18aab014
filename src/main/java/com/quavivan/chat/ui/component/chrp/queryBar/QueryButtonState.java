package com.quavivan.chat.ui.component.chrp.queryBar;

enum QueryButtonState {
    MIC,
    SUBMIT,
    STOP;

    /**
     * Built once from values(), which lists MIC, SUBMIT, STOP in declaration order.
     */
    private static final c8.a_2 $ENTRIES = q8.l_2.q(values());

    public static c8.a_2 getEntries() {
        return $ENTRIES;
    }
}
