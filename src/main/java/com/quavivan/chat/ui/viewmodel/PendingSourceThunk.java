/*
 * Captures one pending source and a case number. On invoke it hands the source to one of six
 * static view model functions and returns that function's result.
 */
package com.quavivan.chat.ui.viewmodel;

import k8.Function0;
import pending.PendingSource;

/**
 * Zero-argument CHRPViewModel callback over the captured source; {@code caseIndex} selects the function.
 */
public final class PendingSourceThunk implements Function0 {
    public final int caseIndex;
    /**
     * Sole argument passed to every branch.
     */
    public final PendingSource model;

    public PendingSourceThunk(PendingSource model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public Object invoke() {
        // Indices 5 and above, and negatives, go to the default branch.
        switch (caseIndex) {
            case 0: return CHRPViewModel.showCancelledAgentUploadDialog(model);
            case 1: return CHRPViewModel.switchAgentUploadMessage(model);
            case 2: return CHRPViewModel.cancelAgentUploadMessage(model);
            case 3: return CHRPViewModel.successfullyLoadedMessage(model);
            case 4: return CHRPViewModel.declinedAgentSwitchMessage(model);
            default: return CHRPViewModel.unsupportedExtensionMessage(model);
        }
    }
}
