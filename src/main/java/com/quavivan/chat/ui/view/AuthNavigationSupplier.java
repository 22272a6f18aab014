/*
 * Holds a v8.B_2 and an O_2. On each no-argument invoke it passes both, in that order, to one of
 * two targets chosen by branch and returns that target's result.
 */
package com.quavivan.chat.ui.view;

import B.O_2;

// Shared callback adapter; branch selects which target runs.
public final class AuthNavigationSupplier implements k8.a_2 {
    public final int branch;
    public final v8.B_2 state;
    public final O_2 stateFlow;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return AuthViewKt$AuthView$3.scrollToFirstPage(this.state, this.stateFlow);
            default:
                return HomeViewKt$HomeView$7$1.launchPageScroll(this.state, this.stateFlow);
        }
    }

    /**
     * Parameter names differ from field names: scope is stored in state and pagerState in
     * stateFlow. Branch 0 selects the AuthView target; any other value selects the HomeView one.
     */
    public AuthNavigationSupplier(v8.B_2 scope, O_2 pagerState, int branch) {
        this.branch = branch;
        this.state = scope;
        this.stateFlow = pagerState;
    }
}
