/*
 * Pairs a downstream handler with a g0_2 state and forwards both, plus the new value, to one of
 * two text-change helpers. Kind 0 expects a String for the clarifying-question free text; any
 * other kind expects an s_2 for the text field.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;

import kotlin.jvm.functions.Function1;

import g0.s_2;

public final class CHRPValueHandler implements Function1 {

    public final int kind;

    public final Function1 handler;

    public final g0_2 state;

    @Override
    public final Object invoke(Object text) {
        switch (kind) {
            case 0:
                return ClarifyingQuestionsKt.onFreeformTextChanged(handler, state, (String) text);
            default:
                return YouTextFieldKt.handleTextFieldValue(handler, state, (s_2) text);
        }
    }

    /**
     * The constructor takes the state before the handler, the reverse of the order the helpers
     * receive them in.
     */
    public CHRPValueHandler(int kind, g0_2 state, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
        this.state = state;
    }

}
