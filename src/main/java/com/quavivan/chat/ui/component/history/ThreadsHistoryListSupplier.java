/*
 * Calls isLastItemVisible on a v_2 list state at each invoke(), using ThreadsHistoryListKt when
 * kind is 0 and ThreadsHistoryListV4Kt otherwise.
 */
package com.quavivan.chat.ui.component.history;

import k8.a_2;

import z.v_2;

public final class ThreadsHistoryListSupplier implements a_2 {
    public final int kind;
    public final v_2 state;

    public ThreadsHistoryListSupplier(v_2 threadsListState, int i) {
        this.kind = i;
        this.state = threadsListState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Both variants receive the same state object; only kind decides which helper is called.
        v_2 threadsListState = this.state;
        switch (i) {
            case 0:
                return ThreadsHistoryListKt.isLastItemVisible(threadsListState);
            default:
                return ThreadsHistoryListV4Kt.isLastItemVisible(threadsListState);
        }
    }
}
