/*
 * Wraps a g0.p_2 and on invoke passes it to requestFocusForEntry for branch 0, or to
 * requestFocusForBox for any other branch, returning that result.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class LoginOtpSupplier implements k8.a_2 {
    public final int branch;
    public final g0.p_2 provider;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return LoginOTPViewKt.requestFocusForEntry(this.provider);
            default:
                return LoginOTPViewKt.requestFocusForBox(this.provider);
        }
    }

    public LoginOtpSupplier(g0.p_2 provider, int branch) {
        this.branch = branch;
        this.provider = provider;
    }
}
