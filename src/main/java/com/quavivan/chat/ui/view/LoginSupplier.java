/*
 * Holds a k8.a_2 and a k8.k_2. On each invoke it passes both, in that order, to one of two
 * LoginViewKt targets: the first for branch 0, the second for any other value.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class LoginSupplier implements k8.a_2 {
    public final int branch;
    public final k8.a_2 state;
    public final k8.k_2 stateFlow;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return LoginViewKt.invokeThenLoginWithGoogle(this.state, this.stateFlow);
            default:
                return LoginViewKt.invokeThenLoginWithApple(this.state, this.stateFlow);
        }
    }

    /**
     * function0 is stored in state and function1 in stateFlow.
     */
    public LoginSupplier(k8.a_2 function0, k8.k_2 function1, int branch) {
        this.branch = branch;
        this.state = function0;
        this.stateFlow = function1;
    }
}
