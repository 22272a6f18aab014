/*
 * Captures only a case number; each invoke calls one of ten static functions that take no
 * arguments and returns its result. A separate instance is needed per case, since nothing else
 * varies between them.
 */
package com.quavivan.chat.ui.viewmodel;

import k8.Function0;

/**
 * Zero-argument view model callback without captured values; {@code caseIndex} selects the function.
 */
public final class NoArgViewModelThunk implements Function0 {
    public final int caseIndex;

    public NoArgViewModelThunk(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // Indices 9 and higher, and negative values, fall through to the default branch, so an
        // unexpected index runs that function instead of failing.
        switch (caseIndex) {
            case 0: return CHRPViewModel$generateShareUrl$1.unknownShareUrlErrorMessage();
            case 1: return CHRPViewModel$openFilePicker$1.filePickerErrorMessage();
            case 2: return CHRPViewModel$openPhotoPicker$1.photoPickerErrorMessage();
            case 3: return CHRPViewModel$takePhoto$1$1.uploadErrorMessage();
            case 4: return PlansViewModel$purchase$5.missingSubscriptionMessage();
            case 5: return AuthViewModel.notSsoUserMessage();
            case 6: return AuthViewModel.ssoLaunchFailureMessage();
            case 7: return CHRPViewModel.sizeLimitDialogOff();
            case 8: return CHRPViewModel.sizeLimitDialogOn();
            default: return PlansViewModel.unitResult();
        }
    }
}
