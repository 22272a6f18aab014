/*
 * One-argument callback that holds nothing but a selector. It routes its argument to one of twelve
 * small handlers across several components. These range from an icon error handler and a
 * transition spec to several ignore and identity functions.
 */
package com.quavivan.chat.ui.component.feedback;

import java.util.Map;

public final class ChrpUnaryDispatch implements k8.k_2 {
    public final int selector;

    public ChrpUnaryDispatch(int i) {
        selector = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts the argument to its own type; for example, selector 1 expects a String
        // and 8 a Map, and 11 or any higher value reaches noOpBoolean, which expects a Boolean.
        switch (selector) {
            case 0:
                return CHRPAgentIconKt.onAgentIconError((d2.g_2) arg);
            case 1:
                return CHRPFooterKt.ignoreString((String) arg);
            case 2:
                return CHRPFooterKt.ignoreInt((Integer) arg);
            case 3:
                return CHRPInlineBannerKt.renderInlineBanner((Integer) arg);
            case 4:
                return CHRPNestedWorkflowKt.processSubSteps((U0.j_2) arg);
            case 5:
                return CHRPTurnContentKt.onStringIgnored((String) arg);
            case 6:
                return ClarifyingQuestionsKt.questionTransitionSpec((r.l_2) arg);
            case 7:
                return ClarifyingQuestionsKt.ignoreFreeformText((String) arg);
            case 8:
                return ClarifyingQuestionsKt.ignoreSelectionsChanged((Map) arg);
            case 9:
                return ScrollToBottomButtonKt.identityInt((Integer) arg);
            case 10:
                return ScrollToBottomButtonKt.identityIntOffset((Integer) arg);
            default:
                return YouTextFieldKt.noOpBoolean((Boolean) arg);
        }
    }
}
