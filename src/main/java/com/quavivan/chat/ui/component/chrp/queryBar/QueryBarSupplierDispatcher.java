/*
 * Wraps one untyped target and on invoke requests focus on it as a p_2 (kind 0), toggles it as a
 * g0_2 (kind 1), or, for any other kind, passes it to notifyCallback as a Function1.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.g0_2;

import g0.p_2;

import k8.Function0;
import k8.Function1;

public final class QueryBarSupplierDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public QueryBarSupplierDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarKt.requestFocus((p_2) this.target);
            case 1:
                return QueryBarV2Kt.toggleState((g0_2) this.target);
            default:
                return QueryBarV2Kt.notifyCallback((Function1) this.target);
        }
    }
}
