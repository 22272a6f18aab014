/*
 * Shares one P.g0_2 state among five single-argument callbacks. The selector picks the callback
 * and how its argument is cast: P.K_2 for 0, Integer for 1, I0.J_2 for 2, Boolean for 3 and String
 * for anything else.
 */
package com.quavivan.chat.ui.component.feedback;

public final class CHRPIndexedFunction1 implements k8.k_2 {
    public final int selector;
    public final P.g0_2 state;

    public CHRPIndexedFunction1(P.g0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.selector) {
            case 0:
                P.K_2 effectScope = (P.K_2) p;
                return CHRPHeaderV4Kt.headerStateEffect(this.state, effectScope);
            case 1:
                // Unboxing a null argument throws NullPointerException; the Boolean branch below
                // behaves the same way.
                int stepIndex = (Integer) p;
                return CHRPNestedWorkflowKt.onStepIndexChanged(this.state, stepIndex);
            case 2:
                I0.J_2 textLayoutResult = (I0.J_2) p;
                return CHRPNestedWorkflowKt.onTextLayout(this.state, textLayoutResult);
            case 3:
                boolean visible = ((Boolean) p).booleanValue();
                return FeedbackFormKt.setVisible(this.state, visible);
            default:
                String text = (String) p;
                return FeedbackFormKt.onTextChanged(this.state, text);
        }
    }
}
