/*
 * Defers reading one captured value, calling the helper again on each invoke. Kinds 0 and 1 treat
 * the value as a v_2 and return a scroll position or whether the list is scrolled to its end.
 * Every other kind treats it as an h1_2 and returns its query value.
 */
package com.quavivan.chat.ui.component.feedback;

import P.h1_2;

import z.v_2;

import kotlin.jvm.functions.Function0;

public final class CHRPLazyResultAction implements Function0 {

    public final int kind;

    public final Object value;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CHRPContentKt$CHRPContent$3$1.scrollPositionOf(((v_2) value));
            case 1:
                return ScrollToBottomButtonKt.isListScrolledToEnd(((v_2) value));
            default:
                return CHRPFooterKt.getQueryValue(((h1_2) value));
        }
    }

    public CHRPLazyResultAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

}
