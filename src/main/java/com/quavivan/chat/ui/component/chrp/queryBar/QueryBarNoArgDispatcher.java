/*
 * Stores three untyped values and on invoke routes them to one of five query bar actions chosen by
 * kind, casting each value to the type that action takes; any kind outside 0 to 3 reaches
 * onMicClick.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import B6.R0_2;

import I0.M_2;

import P.g0_2;
import P.h1_2;

import k8.Function0;
import k8.Function1;

public final class QueryBarNoArgDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * No type is checked here; a kind paired with wrongly typed values throws ClassCastException
     * only when invoke runs.
     */
    public QueryBarNoArgDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 2, for updateQuery; the Function1 goes into second and the two g0_2
     * values into first and third, matching the casts in case 2.
     */
    public QueryBarNoArgDispatcher(Function1 second, g0_2 first, g0_2 third) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2$3$3$4.submitText((Function0) this.first, (Function1) this.second, (O0.B_2) this.third);
            case 1:
                return QueryBarMicButtonKt.onTranscript((M_2) this.first, (String) this.second, (O0.B_2) this.third);
            case 2:
                return QueryBarV2Kt.updateQuery((Function1) this.second, (g0_2) this.first, (g0_2) this.third);
            case 3:
                return QueryBarV2Kt.toggleMenu((g0_2) this.first, (h1_2) this.second, (g0_2) this.third);
            default:
                return QueryBarV2MicButtonKt.onMicClick((Function0) this.first, (h6.a_2) this.second, (R0_2) this.third);
        }
    }
}
