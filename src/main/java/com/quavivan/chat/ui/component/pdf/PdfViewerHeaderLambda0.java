/*
 * No-argument invoke that passes a captured action and g0_2 state to one of two static methods of
 * the same class.
 */
package com.quavivan.chat.ui.component.pdf;

import P.g0_2;

import k8.a_2;

public final class PdfViewerHeaderLambda0 implements a_2 {
    public final int kind;
    public final a_2 action;
    public final g0_2 state;

    public PdfViewerHeaderLambda0(a_2 action, g0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls dismissAndShare and every other value calls dismissAndDownload; both
        // receive the same two captured values in the same order.
        switch (this.kind) {
            case 0:
                return PDFViewerKt$PDFViewerHeader$1$1$3.dismissAndShare(this.action, this.state);
            default:
                return PDFViewerKt$PDFViewerHeader$1$1$3.dismissAndDownload(this.action, this.state);
        }
    }
}
