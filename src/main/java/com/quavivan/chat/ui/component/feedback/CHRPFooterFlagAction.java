/*
 * Defers a visibility check: the captured state and flag go unchanged to isVisibleWith for kind 0,
 * or to isVisibleWithFlag for any other kind, and that helper's result is returned.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;

import kotlin.jvm.functions.Function0;

public final class CHRPFooterFlagAction implements Function0 {

    public final int kind;

    public final boolean flag;

    public final g0_2 state;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CHRPFooterKt.isVisibleWith(this.state, this.flag);
            default:
                return CHRPFooterKt.isVisibleWithFlag(this.state, this.flag);
        }
    }

    /**
     * The constructor takes the flag before the state, the reverse of the order the helpers
     * receive them in.
     */
    public CHRPFooterFlagAction(boolean flag, g0_2 state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

}
