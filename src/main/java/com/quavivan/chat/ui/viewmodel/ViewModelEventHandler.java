package com.quavivan.chat.ui.viewmodel;

import app.diagnostics.ScopeReceiver;
import auth.FailureResult;
import k8.Function1;
import pending.PendingSource;

/**
 * One-argument view model callback; {@code caseIndex} selects the function that receives the captured owner and the argument.
 */
public final class ViewModelEventHandler implements Function1 {
    public final int caseIndex;
    public final Object owner;

    public ViewModelEventHandler(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        // Only 0 treats the owner as an AuthViewModel and the value as a FailureResult. Every
        // other index expects a PendingSource owner and a ScopeReceiver value, and a wrong pair
        // fails only at invoke time.
        switch (caseIndex) {
            case 0: return AuthViewModel.sendOtpOnEmailFailure((AuthViewModel) owner, (FailureResult) value);
            default: return CHRPViewModel.configureUnsupportedExtensionDialog((PendingSource) owner, (ScopeReceiver) value);
        }
    }
}
