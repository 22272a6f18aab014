/*
 * Captures a clear callback, a no-argument callback, a view model and an action handler. On each
 * invoke it passes all four, in that order, to one of two static functions picked by the case
 * number set at construction, and returns the result unchanged.
 */
package com.quavivan.chat.ui.view;

import actions.ActionHandler;
import callbacks.ClearCallback;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import k8.Function0;

/**
 * Zero-argument CHRP view callback over the captured values; {@code caseIndex} selects the function.
 */
public final class CHRPViewThunk implements Function0 {
    public final int caseIndex;
    public final ClearCallback owner;
    public final Function0 callback;
    public final CHRPViewModel model;
    public final ActionHandler provider;

    public CHRPViewThunk(ClearCallback owner, Function0 callback, CHRPViewModel model, ActionHandler provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.callback = callback;
        this.model = model;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Any index other than 0 reaches the default branch, so out-of-range values are not
        // rejected.
        switch (this.caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.requestReview(
                this.owner, this.callback, this.model, provider);
            default: return CHRPViewKt.onReviewPromptSubmitted(this.owner, this.callback, this.model, provider);
        }
    }
}
