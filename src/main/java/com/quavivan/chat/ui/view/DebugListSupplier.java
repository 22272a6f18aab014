/*
 * Stores one untyped value and on invoke casts it to List, O_2, String or L5.n_2, depending on
 * branch, before calling the matching target.
 */
package com.quavivan.chat.ui.view;

import B.O_2;

import java.util.List;

// Shared callback adapter; branch selects which target runs.
public final class DebugListSupplier implements k8.a_2 {
    public final int branch;
    public final Object state;

    @Override
    public final Object invoke() {
        // Any branch above 2, or a negative one, falls to isLoggedIn. The stored value must then
        // be an L5.n_2, or the cast throws.
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$5.countItems((List) this.state);
            case 1:
                return HomeViewKt$HomeView$2$1.computeLayoutState((O_2) this.state);
            case 2:
                return CHRPViewKt.getValue((String) this.state);
            default:
                return SettingsViewKt.isLoggedIn((L5.n_2) this.state);
        }
    }

    public DebugListSupplier(int branch, Object state) {
        this.branch = branch;
        this.state = state;
    }
}
