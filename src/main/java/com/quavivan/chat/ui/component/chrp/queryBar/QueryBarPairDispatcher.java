/*
 * Holds two untyped values and on invoke either runs both Function0 values through invokeBoth
 * (kind 0), updates attachments from a List into a g0_2 (kind 1), or, for any other kind, resets
 * two g0_2 states.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.g0_2;

import k8.Function0;

import java.util.List;

public final class QueryBarPairDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public QueryBarPairDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2$3$3$4.invokeBoth((Function0) this.first, (Function0) this.second);
            case 1:
                return QueryBarKt.updateAttachments((List) this.first, (g0_2) this.second);
            default:
                return QueryBarV2Kt.resetStates((g0_2) this.first, (g0_2) this.second);
        }
    }
}
