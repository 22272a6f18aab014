/*
 * Wraps one of two delegate calls behind a no-argument invoke, where kind picks the call and
 * source supplies its only argument.
 */
package com.quavivan.chat.ui.component.inappmessage;

import java.util.List;

import k8.a_2;

public final class InAppMessageLambda0 implements a_2 {
    public final int kind;
    public final Object source;

    public InAppMessageLambda0(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts source to h6.a_2, and any other value casts it to List, so a source that
        // doesn't match its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return InAppMessagePopupKt$InAppMessagePopup$1$3.logDismissEvent((h6.a_2) this.source);
            default:
                return InAppMessageKt.getPageCount((List) this.source);
        }
    }
}
