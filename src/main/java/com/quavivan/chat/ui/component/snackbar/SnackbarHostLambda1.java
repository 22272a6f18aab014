/*
 * Wraps the one-argument snackbar data check as a Function1. invoke casts its argument to n_2, so
 * any other type throws ClassCastException.
 */
package com.quavivan.chat.ui.component.snackbar;

import app.ui.model.n_2;

import kotlin.jvm.functions.Function1;

public final class SnackbarHostLambda1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return YouSnackbarHostKt$YouSnackbarHost$3.hasSnackbarData((n_2) obj);
    }
}
