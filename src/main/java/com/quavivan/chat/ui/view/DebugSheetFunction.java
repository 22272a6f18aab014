/*
 * Keeps a Q6.h_2 and, given an L5.d_2 argument, passes both to one of two debug-view handleResult
 * targets picked by branch.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class DebugSheetFunction implements k8.k_2 {
    public final int branch;
    public final Q6.h_2 state;

    @Override
    public final Object invoke(Object obj) {
        // Both branches take identical argument types; only the target class differs.
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$5$1$1$1$6$1.handleResult(this.state, (L5.d_2) obj);
            default:
                return DebugViewKt$DebugView$5$1$1$1$7$1.handleResult(this.state, (L5.d_2) obj);
        }
    }

    public DebugSheetFunction(Q6.h_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }
}
