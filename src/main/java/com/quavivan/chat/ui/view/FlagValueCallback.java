package com.quavivan.chat.ui.view;

import k8.Function1;

/**
 * One-argument callback that forwards the captured state and the received value to the view function chosen by {@code caseIndex}.
 */
public final class FlagValueCallback implements Function1 {
    public final int caseIndex;
    public final P.g0_2 state;

    /**
     * The state comes first and the index last, unlike the index-first thunks in this package.
     */
    public FlagValueCallback(P.g0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // Cases 0 and 2 unbox the value as Boolean, so null there throws NullPointerException.
        // Index 3 and any other value reach the default branch.
        switch (this.caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.setScrolledState(this.state, ((Boolean) value).booleanValue());
            case 1: return DebugViewKt$FreeformFeatureFlag$2.onInputChanged(this.state, (String) value);
            case 2: return CHRPViewKt.setBooleanState(this.state, ((Boolean) value).booleanValue());
            default: return ChatHistoryViewV4Kt.updateStateFromCoordinates(this.state, (x0.s_2) value);
        }
    }
}
