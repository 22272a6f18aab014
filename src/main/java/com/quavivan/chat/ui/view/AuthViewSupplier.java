/*
 * Bundles an AuthViewModel, a v8.B_2 and an O_2. On invoke it passes them, view model first, to
 * either onSignInAsync or onSignUpAsync of AuthViewKt$AuthView$3.
 */
package com.quavivan.chat.ui.view;

import B.O_2;

import com.quavivan.chat.ui.viewmodel.AuthViewModel;

// Shared callback adapter; the constructor used fixes which target runs.
public final class AuthViewSupplier implements k8.a_2 {
    public final int branch;
    public final v8.B_2 state;
    public final AuthViewModel stateFlow;
    public final O_2 stateRef;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return AuthViewKt$AuthView$3.onSignInAsync(this.stateFlow, this.state, this.stateRef);
            default:
                return AuthViewKt$AuthView$3.onSignUpAsync(this.stateFlow, this.state, this.stateRef);
        }
    }

    /**
     * Passing the view model first fixes branch 0, so invoke calls onSignInAsync.
     */
    public AuthViewSupplier(AuthViewModel authViewModel, v8.B_2 scope, O_2 pagerState) {
        this.branch = 0;
        this.stateFlow = authViewModel;
        this.state = scope;
        this.stateRef = pagerState;
    }

    /**
     * Passing the scope first is the only way to get branch 1, which routes invoke to
     * onSignUpAsync. Both constructors store the same three values into the same fields.
     */
    public AuthViewSupplier(v8.B_2 scope, AuthViewModel authViewModel, O_2 pagerState) {
        this.branch = 1;
        this.state = scope;
        this.stateFlow = authViewModel;
        this.stateRef = pagerState;
    }
}
