/*
 * Lists the three button states; getEntries returns one entries list, built once when the class is
 * initialized.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

enum QueryButtonState {
    MIC,
    SUBMIT,
    STOP;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
