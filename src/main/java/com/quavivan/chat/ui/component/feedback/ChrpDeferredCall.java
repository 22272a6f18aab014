/*
 * Defers a click on a text value: when invoked, it hands the captured string and callback to
 * either the turn-text or the suggested-query click handler.
 */
package com.quavivan.chat.ui.component.feedback;

public final class ChrpDeferredCall implements k8.a_2 {
    public final k8.k_2 callback;
    public final String text;
    public final int selector;

    /**
     * The int comes first, so ChrpDeferredCall(1, "x", f) builds a turn-text click and
     * ChrpDeferredCall(0, "x", f) builds a suggested-query click.
     */
    public ChrpDeferredCall(int i, String str, k8.k_2 function1) {
        selector = i;
        callback = function1;
        text = str;
    }

    @Override
    public final Object invoke() {
        k8.k_2 function1;
        if (selector != 0) {
            function1 = callback;
            return CHRPTurnContentKt.onTurnTextClick(text, function1);
        }
        function1 = callback;
        return CHRPSuggestedQueryKt.onSuggestedQueryClick(text, function1);
    }
}
