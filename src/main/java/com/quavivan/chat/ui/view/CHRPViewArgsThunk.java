/*
 * Bundles four captured values with a case number so that a later no-argument call can hand them
 * to one of two static CHRP view functions. The case number is fixed at construction, and invoke
 * returns whatever the chosen function returns.
 */
package com.quavivan.chat.ui.view;

import actions.ActionHandler;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import k8.Function0;
import k8.Function1;

/**
 * Zero-argument CHRP view callback over the captured values; {@code caseIndex} selects the function.
 */
public final class CHRPViewArgsThunk implements Function0 {
    public final int caseIndex;
    public final v8.B_2 source;
    public final Function1 listener;
    public final CHRPViewModel model;
    public final ActionHandler provider;

    public CHRPViewArgsThunk(v8.B_2 source, Function1 listener, CHRPViewModel model, ActionHandler provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.listener = listener;
        this.model = model;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Only 0 picks the first function; every other value, including negatives, falls to the
        // default branch.
        switch (this.caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.launchReviewPrompt(
                this.source, this.listener, model, provider);
            default: return CHRPViewKt.onSignInRequired(this.source, this.listener, this.model, provider);
        }
    }
}
