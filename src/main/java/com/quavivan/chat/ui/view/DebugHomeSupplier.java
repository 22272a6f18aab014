/*
 * Wraps one h1_2 and on invoke passes it to the debug view's readState for branch 0, or to the
 * home view's readHomeState for any other branch.
 */
package com.quavivan.chat.ui.view;

import P.h1_2;

// Shared callback adapter; branch selects which target runs.
public final class DebugHomeSupplier implements k8.a_2 {
    public final int branch;
    public final h1_2 state;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$3$1.readState(this.state);
            default:
                return HomeViewKt$HomeView$7$1$1$4.readHomeState(this.state);
        }
    }

    public DebugHomeSupplier(h1_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }
}
