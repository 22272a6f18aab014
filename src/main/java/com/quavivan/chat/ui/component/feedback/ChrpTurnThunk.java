/*
 * Zero-argument callback that passes a captured callback and GroupedChatTurn to either the
 * copy-answer handler or the question-selected handler.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.GroupedChatTurn;

public final class ChrpTurnThunk implements k8.a_2 {
    public final k8.k_2 callback;
    public final GroupedChatTurn turn;
    public final int selector;

    public ChrpTurnThunk(k8.k_2 function1, GroupedChatTurn groupedChatTurn, int i) {
        selector = i;
        callback = function1;
        turn = groupedChatTurn;
    }

    @Override
    public final Object invoke() {
        int i = selector;
        // Any nonzero selector means copy-answer; only 0 means question-selected.
        if (i != 0) {
            return CHRPTurnContentKt$CHRPTurnContent$3.onCopyAnswer(callback, turn);
        }
        return CHRPTurnContentKt$CHRPTurnContent$3.onQuestionSelected(callback, turn);
    }
}
