/*
 * Binds a byte array with a c_2, a snackbar state, an h_2 and a b_2. One no-argument invoke can
 * then start either PDFViewerKt.launchShare (kind 0) or PDFViewerKt.launchSave (any other kind).
 * Both receive the five captured values in the same order.
 */
package com.quavivan.chat.ui.component.pdf;

import A8.c_2;

import Q6.h_2;

import G6.b_2;

import com.quavivan.chat.ui.utils.YouSnackbarState;

import k8.a_2;

public final class PdfViewerLambda0 implements a_2 {
    public final int kind;
    public final c_2 viewModel;
    /**
     * The array reference is stored as given, so any change made to that array before invoke
     * reaches the launched call.
     */
    public final byte[] data;
    public final YouSnackbarState snackbarState;
    public final h_2 navigation;
    public final b_2 scope;

    public PdfViewerLambda0(c_2 viewModel, byte[] data, YouSnackbarState snackbarState, h_2 navigation, b_2 scope, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.data = data;
        this.snackbarState = snackbarState;
        this.navigation = navigation;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PDFViewerKt.launchShare(this.viewModel, this.data, this.snackbarState, this.navigation, this.scope);
            default:
                return PDFViewerKt.launchSave(this.viewModel, this.data, this.snackbarState, this.navigation, this.scope);
        }
    }
}
