/*
 * Wraps a P.e0_2 and on each invoke returns the result of LoginOTPViewKt.formatCountdownSeconds
 * for branch 0, or computeMinutesRemaining for any other branch.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class LoginOtpStateSupplier implements k8.a_2 {
    public final int branch;
    public final P.e0_2 state;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return LoginOTPViewKt.formatCountdownSeconds(this.state);
            default:
                return LoginOTPViewKt.computeMinutesRemaining(this.state);
        }
    }

    /**
     * Only branch 0 selects formatCountdownSeconds; every other value falls to the default.
     */
    public LoginOtpStateSupplier(P.e0_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }
}
