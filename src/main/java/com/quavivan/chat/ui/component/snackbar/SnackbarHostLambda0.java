/*
 * Adapts two no-argument snackbar host callbacks to Function0. The constructor stores a selector
 * and one captured value. invoke casts that value to the type the chosen static method expects and
 * returns that method's result.
 */
package com.quavivan.chat.ui.component.snackbar;

import com.quavivan.chat.ui.utils.YouSnackbarState;

import kotlin.jvm.functions.Function0;

import s.z0_2;

// Runs the snackbar host lambda body selected by kind.
public final class SnackbarHostLambda0 implements Function0 {
    public final int kind;
    public final Object value;

    public SnackbarHostLambda0(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouSnackbarHostKt$YouSnackbarHost$1$1.isTransitionIdle((z0_2) this.value);
            // Any kind other than 0 lands here, so the captured value must be a YouSnackbarState
            // or the cast throws ClassCastException.
            default:
                return YouSnackbarHostKt$YouSnackbarHost$2$1.currentYouSnackbarData((YouSnackbarState) this.value);
        }
    }
}
