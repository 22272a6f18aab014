/*
 * Wraps one AuthViewModel so a single one-argument invoke can feed it to one of two targets,
 * returning that target's result.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.AuthViewModel;

// Shared callback adapter; branch selects which target runs.
public final class AuthFunction implements k8.k_2 {
    public final int branch;
    public final AuthViewModel state;

    @Override
    public final Object invoke(Object obj) {
        // Branch 0 casts the argument to String; any other branch value casts it to P.K_2, so a
        // wrong argument type fails with ClassCastException only when invoke runs.
        switch (this.branch) {
            case 0:
                return AuthViewKt$AuthView$3.onEmailChanged(this.state, (String) obj);
            default:
                return AuthViewKt.onDisposableEffect(this.state, (P.K_2) obj);
        }
    }

    public AuthFunction(AuthViewModel authViewModel, int branch) {
        this.branch = branch;
        this.state = authViewModel;
    }
}
