/*
 * Holds a v8.B_2, a P.g0_2 and a Q0_2. With no argument, it calls the debug view's expandSheet for
 * branch 0 or collapseSheet otherwise, passing the three values in constructor order.
 */
package com.quavivan.chat.ui.view;

import K.Q0_2;

// Shared callback adapter; branch selects which target runs.
public final class DebugStateSupplier implements k8.a_2 {
    public final int branch;
    /**
     * Holds the v8.B_2, which both targets receive as their first argument.
     */
    public final v8.B_2 filterConfig;
    public final P.g0_2 model;
    public final Q0_2 state;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$5.expandSheet(this.filterConfig, this.model, this.state);
            default:
                return DebugViewKt$DebugView$5.collapseSheet(this.filterConfig, this.model, this.state);
        }
    }

    public DebugStateSupplier(v8.B_2 filterConfig, P.g0_2 model, Q0_2 state, int branch) {
        this.branch = branch;
        this.filterConfig = filterConfig;
        this.model = model;
        this.state = state;
    }
}
