/*
 * Captures a v8.B_2, an i6.s_2 and a Q6.h_2. On invoke it passes them in that order to the debug
 * view's launchRefresh for branch 0, or to launchReset for any other branch.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class DebugSourceSupplier implements k8.a_2 {
    public final int branch;
    /**
     * The field named model holds the Q6.h_2, which is passed last to both targets.
     */
    public final Q6.h_2 model;
    public final v8.B_2 sourceHandle;
    public final i6.s_2 state;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$5.launchRefresh(this.sourceHandle, this.state, this.model);
            default:
                return DebugViewKt$DebugView$5.launchReset(this.sourceHandle, this.state, this.model);
        }
    }

    public DebugSourceSupplier(v8.B_2 sourceHandle, i6.s_2 state, Q6.h_2 model, int branch) {
        this.branch = branch;
        this.sourceHandle = sourceHandle;
        this.state = state;
        this.model = model;
    }
}
