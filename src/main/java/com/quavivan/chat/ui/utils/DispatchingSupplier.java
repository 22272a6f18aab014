/*
 * Function0 that stores one untyped target and, on invoke, casts it to the type the chosen variant
 * needs before calling that variant's function.
 */
package com.quavivan.chat.ui.utils;

import P.h1_2;

import app.ui.model.j_2;

import k8.Function0;

import v8.H_2;

public final class DispatchingSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    /**
     * The caller must pair target with variant: 0 expects j_2, 1 expects h1_2, 2 expects
     * NativeAlertAction, and any other value expects H_2; a wrong pairing throws
     * ClassCastException at invoke.
     */
    public final Object target;

    public DispatchingSupplier(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposeUtilsKt$nativeAlertPresenter$1$1$1.logNativeAlertType$lambda$1((j_2) this.target);
            case 1:
                return ComposeUtils_androidKt$SharedRootComposeConfiguration$1$1$1$1.getBackHandlingMode$lambda$2((h1_2) this.target);
            case 2:
                return UIUtilsKt$showNativeAlert$5.handleAction((NativeAlertAction) this.target);
            default:
                return YouSnackbarState.dismissSnackbar$lambda$6((H_2) this.target);
        }
    }
}
