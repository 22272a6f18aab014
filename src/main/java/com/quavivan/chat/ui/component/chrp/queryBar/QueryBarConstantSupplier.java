/*
 * Produces an initial value on demand and captures no state: kind 0 gives the menu state, 1 the
 * tooltip state, and any other kind the tooltip page state.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import k8.Function0;

public final class QueryBarConstantSupplier implements Function0 {
    public final int kind;

    public QueryBarConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt.initialMenuState();
            case 1:
                return QueryBarV2Kt.initialTooltipState();
            default:
                return QueryBarV2TooltipKt.initialPageState();
        }
    }
}
