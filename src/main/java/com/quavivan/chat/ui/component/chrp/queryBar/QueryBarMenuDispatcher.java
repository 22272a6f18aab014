/*
 * Holds three untyped values and on invoke passes them, with the single argument, to either a menu
 * drawing routine or a semantics routine, depending on kind.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.h1_2;

import g0.p_2;

import k8.Function1;

import s.e_2;

import x0.s_2;

public final class QueryBarMenuDispatcher implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public QueryBarMenuDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs three e_2 values and an i0.C_2 argument; any other kind needs a p_2, a
        // w6.a_2 and an h1_2, in that order, with an x0.s_2 argument, and a mismatch fails only
        // when invoke runs.
        switch (this.kind) {
            case 0:
                i0.C_2 drawScope = (i0.C_2) obj;
                return QueryBarV2Kt$QueryBarMenuAnimated$3.drawMenu((e_2) this.first, (e_2) this.second, (e_2) this.third, drawScope);
            default:
                s_2 semantics = (s_2) obj;
                return QueryBarV2Kt$QueryBarV2$3.applySemantics((p_2) this.first, (w6.a_2) this.second, (h1_2) this.third, semantics);
        }
    }
}
