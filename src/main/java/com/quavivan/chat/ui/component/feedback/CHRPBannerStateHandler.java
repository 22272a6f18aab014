/*
 * Packs a source and a state into one Kotlin single-argument function that can be handed out as a
 * callback. When called, kind picks which of four layout helpers receives the source, the state
 * and the argument. The argument is cast to s_2 for kinds 0 and 1 and to J_2 for every other kind.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;

import U0.b_2;

import x0.s_2;

import I0.J_2;

import kotlin.jvm.functions.Function1;

public final class CHRPBannerStateHandler implements Function1 {

    public final int kind;

    public final b_2 source;

    public final g0_2 state;

    @Override
    public final Object invoke(Object it) {
        // Any kind other than 0, 1 or 2 falls to the default branch, so kind 3 and above all reach
        // measureTextLayout.
        switch (kind) {
            case 0:
                return CHRPFooterKt.updateWidthFromLayout(this.source, this.state, (s_2) it);
            case 1:
                return CHRPFooterKt.updateOffsetFromCoordinates(this.source, this.state, (s_2) it);
            case 2:
                return CHRPInlineBannerKt.applyTextLayout(this.source, this.state, (J_2) it);
            default:
                return CHRPInlineBannerKt.measureTextLayout(this.source, this.state, (J_2) it);
        }
    }

    public CHRPBannerStateHandler(b_2 source, g0_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

}
