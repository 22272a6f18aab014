/*
 * Captures one untyped value and a case number. On invoke it casts the value to the parameter type
 * of one of three static functions and returns that function's result.
 */
package com.quavivan.chat.ui.viewmodel;

import app.attachments.JobAttachment;
import app.billing.PurchaseResult;
import auth.UploadButtonsVisibility;
import k8.Function0;

/**
 * Zero-argument view model callback over one captured value; {@code caseIndex} selects the function.
 */
public final class ViewModelActionThunk implements Function0 {
    public final int caseIndex;
    public final Object input;

    public ViewModelActionThunk(int caseIndex, Object input) {
        this.caseIndex = caseIndex;
        this.input = input;
    }

    @Override
    public Object invoke() {
        // A value of the wrong type throws ClassCastException here, when invoked. Indices 2 and up
        // fall to the default branch, which expects a PurchaseResult.
        switch (caseIndex) {
            case 0: return AuthViewModel$launchOAuthFlow$1.providerFailureMessage((UploadButtonsVisibility) input);
            case 1: return CHRPViewModel$uploadAttachments$2.uploadSuccessMessage((JobAttachment) input);
            default: return PlansViewModel.paymentSuccessMessage((PurchaseResult) input);
        }
    }
}
