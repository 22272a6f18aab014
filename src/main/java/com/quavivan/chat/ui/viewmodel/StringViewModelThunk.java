/*
 * Captures a string and a case number. On invoke it passes the string to one of two static view
 * model functions and returns the result.
 */
package com.quavivan.chat.ui.viewmodel;

import k8.Function0;

/**
 * Zero-argument CHRPViewModel callback over the captured text; {@code caseIndex} selects the function.
 */
public final class StringViewModelThunk implements Function0 {
    public final int caseIndex;
    public final String text;

    public StringViewModelThunk(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Only 0 picks the first function; every other index uses the default.
        switch (caseIndex) {
            case 0: return CHRPViewModel.showUnsupportedFileUploadDialogAction(text);
            default: return CHRPViewModel.userSelectedUnsupportedFileMessage(text);
        }
    }
}
