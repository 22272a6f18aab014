/*
 * Zero-argument callback that pairs a k8.n_2 with a GroupedChatTurn and, on invoke, runs the
 * question-actions, answer-actions or answer-menu handler for that turn.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.GroupedChatTurn;

public final class ChrpContentThunk implements k8.a_2 {
    public final k8.n_2 inner;
    public final GroupedChatTurn turn;
    public final int selector;

    public ChrpContentThunk(k8.n_2 suspendFunction2, GroupedChatTurn groupedChatTurn, int i) {
        selector = i;
        inner = suspendFunction2;
        turn = groupedChatTurn;
    }

    @Override
    public final Object invoke() {
        // Selector 0 picks onQuestionActions and 1 picks onAnswerActions; 2 and any other value
        // fall through to onAnswerMenu.
        switch (selector) {
            case 0:
                return CHRPTurnContentKt$CHRPTurnContent$3.onQuestionActions(inner, turn);
            case 1:
                return CHRPTurnContentKt$CHRPTurnContent$3.onAnswerActions(inner, turn);
            default:
                return CHRPTurnContentKt$CHRPTurnContent$3.onAnswerMenu(inner, turn);
        }
    }
}
