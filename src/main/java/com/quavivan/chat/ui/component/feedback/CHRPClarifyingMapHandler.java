/*
 * Captures a model and a count and forwards them, together with the incoming value, to one of two
 * change handlers. Kind 0 treats the argument as a Map of selections; every other kind treats it
 * as a String.
 */
package com.quavivan.chat.ui.component.feedback;

import java.util.Map;

import Z.w_2;

import kotlin.jvm.functions.Function1;

public final class CHRPClarifyingMapHandler implements Function1 {

    public final int kind;

    public final w_2 model;

    public final int count;

    @Override
    public final Object invoke(Object value) {
        // The cast happens here on entry, so a String passed to a kind-0 handler fails before the
        // handler runs.
        switch (kind) {
            case 0:
                return ClarifyingQuestionsKt$ClarifyingQuestions$1$1$2$1$1$2.onSelectionsChanged(model, count, (Map) value);
            default:
                return ClarifyingQuestionsKt$ClarifyingQuestions$1$1$2$1$1$2.onTextChanged(model, count, (String) value);
        }
    }

    public CHRPClarifyingMapHandler(w_2 model, int count, int kind) {
        this.kind = kind;
        this.model = model;
        this.count = count;
    }

}
