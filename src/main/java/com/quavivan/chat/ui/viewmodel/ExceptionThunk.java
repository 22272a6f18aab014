/*
 * Defers a call on a captured exception to one of two static functions chosen by the case number,
 * and returns that function's result when invoked with no arguments.
 */
package com.quavivan.chat.ui.viewmodel;

import k8.Function0;

/**
 * Zero-argument CHRPViewModel callback over the captured exception; {@code caseIndex} selects the function.
 */
public final class ExceptionThunk implements Function0 {
    public final int caseIndex;
    public final Exception error;

    public ExceptionThunk(Exception error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = error;
    }

    @Override
    public Object invoke() {
        // Any index besides 0 takes the default branch.
        switch (caseIndex) {
            case 0: return CHRPViewModel$deleteChat$1.deleteChatFailureMessage(error);
            default: return CHRPViewModel$renameChat$1.renameFailureMessage(error);
        }
    }
}
