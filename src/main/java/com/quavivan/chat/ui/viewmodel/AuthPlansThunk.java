/*
 * Carries two untyped values and a case number, and on invoke casts them for one of three static
 * functions. Two of these take text and a failure result, and one takes a product and a user. The
 * result is returned as is.
 */
package com.quavivan.chat.ui.viewmodel;

import app.subscriptions.PricedProduct;
import auth.FailureResult;
import auth.User;
import k8.Function0;

/**
 * Zero-argument auth/plans callback over two captured values; {@code caseIndex} selects the function.
 */
public final class AuthPlansThunk implements Function0 {
    public final int caseIndex;
    public final Object value;
    public final Object payload;

    public AuthPlansThunk(int caseIndex, Object value, Object payload) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // Any index other than 0 or 1 uses the default branch, whose casts fail if a String was
        // captured.
        switch (caseIndex) {
            case 0: return AuthViewModel$authenticateWithOTPCode$1.describeFailure((String) value, (FailureResult) payload);
            case 1: return AuthViewModel$sendOTPCodeToEmail$1.describeFailure((String) value, (FailureResult) payload);
            default: return PlansViewModel.purchaseFlowMessage((PricedProduct) value, (User) payload);
        }
    }
}
