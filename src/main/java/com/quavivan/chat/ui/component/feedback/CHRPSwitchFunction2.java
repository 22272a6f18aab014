/*
 * Two-argument callback capturing a flag, two ints and one content object, with the constructor
 * choosing the selector. The form taking a b0.s_2 and a flag sets 0 for renderAnimatedLogo. The
 * form taking a flag and a k8.a_2 sets 1 for ComposeUtils_androidKt.invokeBackHandler.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import com.quavivan.chat.ui.utils.ComposeUtils_androidKt;

public final class CHRPSwitchFunction2 implements k8.n_2 {
    public final int selector;
    /**
     * Holds a b0.s_2 for selector 0 and a k8.a_2 for selector 1; the constructors are told apart
     * only by parameter order and types.
     */
    public final Object content;
    public final boolean flag;
    public final int first;
    public final int second;

    public CHRPSwitchFunction2(b0.s_2 content, boolean flag, int first, int second) {
        this.selector = 0;
        this.content = content;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public CHRPSwitchFunction2(boolean flag, k8.a_2 content, int first, int second) {
        this.selector = 1;
        this.flag = flag;
        this.content = content;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws NullPointerException on a null second argument for both selectors.
        int changed = (Integer) p2;
        switch (this.selector) {
            case 0: {
                m_2 composer = (m_2) p1;
                return CHRPNestedWorkflowAnimatedLogo_androidKt.renderAnimatedLogo((b0.s_2) this.content, this.flag, this.first, this.second, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                return ComposeUtils_androidKt.invokeBackHandler(this.flag, (k8.a_2) this.content, this.first, this.second, composer, changed);
            }
        }
    }
}
