/*
 * Holds a k8.k_2 and a P.g0_2. Given a String argument, it passes provider, state and that string
 * to onOtpCodeChanged for branch 0, or to onDigitsEntered for other branches.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class LoginOtpStringFunction implements k8.k_2 {
    public final int branch;
    public final k8.k_2 provider;
    public final P.g0_2 state;

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        String str = (String) obj;
        switch (branch) {
            case 0:
                return LoginOTPViewKt.onOtpCodeChanged(this.provider, this.state, str);
            default:
                return LoginOTPViewKt.onDigitsEntered(this.provider, this.state, str);
        }
    }

    /**
     * Parameters arrive as branch, state, provider, but both targets receive provider first.
     */
    public LoginOtpStringFunction(int branch, P.g0_2 state, k8.k_2 provider) {
        this.branch = branch;
        this.provider = provider;
        this.state = state;
    }
}
