/*
 * No-argument callback that reads a shared P.g0_2 through one of three functions: selector 0 calls
 * isExpanded, 1 calls isSignedInState and any other value calls isFormValid, with the result
 * returned unchanged.
 */
package com.quavivan.chat.ui.component.feedback;

public final class CHRPIndexedThunk implements k8.a_2 {
    public final int selector;
    public final P.g0_2 state;

    public CHRPIndexedThunk(P.g0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CHRPNestedWorkflowKt$NestedWorkflow$1$1.isExpanded(this.state);
            case 1:
                return CHRPFooterKt.isSignedInState(this.state);
            default:
                return FeedbackFormKt.isFormValid(this.state);
        }
    }
}
