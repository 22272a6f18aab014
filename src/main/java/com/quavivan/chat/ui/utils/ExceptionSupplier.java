/*
 * Function0 that holds one IllegalStateException and, on invoke, passes it to one of two focus
 * management message builders.
 */
package com.quavivan.chat.ui.utils;

import k8.Function0;

public final class ExceptionSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final IllegalStateException exception;

    public ExceptionSupplier(IllegalStateException exception, int variant) {
        this.variant = variant;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // Variant 0 picks the global focus event message; every other value picks the focus
        // manager message.
        switch (this.variant) {
            case 0:
                return FocusManagementKt$HandleGlobalFocusEvents$2$1$1.ignoredEventMessage(this.exception);
            default:
                return FocusManagementKt$rememberFocusManager$2$1$focusManager$1.focusIgnoredMessage(this.exception);
        }
    }
}
