/*
 * Holds a view model and an action handler plus a fixed case number. On each no-argument call it
 * forwards both to one of two static functions and returns that function's result.
 */
package com.quavivan.chat.ui.view;

import actions.ActionHandler;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import k8.Function0;

/**
 * Zero-argument callback over the view model and action handler; {@code caseIndex} selects the function.
 */
public final class CHRPViewModelThunk implements Function0 {
    public final int caseIndex;
    public final CHRPViewModel model;
    public final ActionHandler provider;

    public CHRPViewModelThunk(CHRPViewModel model, ActionHandler provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Case 0 selects the first function; any other index, not just 1, takes the default
        // branch.
        switch (this.caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.resetReviewAndTrack(this.model, this.provider);
            default: return CHRPViewKt.onReviewPromptDismissed(this.model, this.provider);
        }
    }
}
