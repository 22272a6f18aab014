/*
 * Captures four untyped values and forwards them with the single argument to one of three targets.
 * Two are debug-view predicates that take an H6.a_2 item; the third is a home-view page-selection
 * handler that takes an Integer page.
 */
package com.quavivan.chat.ui.view;

import P.h1_2;

import java.util.Set;

// Shared callback adapter; branch selects which target runs.
public final class DebugFilterFunction implements k8.k_2 {
    public final int branch;
    public final Object state;
    public final Object stateArg;
    public final Object stateFlow;
    public final Object stateRef;

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // Branches 0 and 1 pass stateRef before stateFlow, the reverse of the order in
                // which the fields are declared.
                return DebugViewKt$DebugView$3$1$4.matchesSelection((Set) this.state, (String) this.stateArg, (h1_2) this.stateRef, (h1_2) this.stateFlow, (H6.a_2) obj);
            case 1:
                return DebugViewKt$DebugView$3$1$4.matchesQuery((Set) this.state, (String) this.stateArg, (h1_2) this.stateRef, (h1_2) this.stateFlow, (H6.a_2) obj);
            default:
                // The Integer argument is unboxed, so a null argument throws NullPointerException
                // here.
                return HomeViewKt.onPageSelected((v8.B_2) this.state, (P.g0_2) this.stateArg, (z.v_2) this.stateRef, (z.v_2) this.stateFlow, ((Integer) obj).intValue());
        }
    }

    public DebugFilterFunction(int branch, Object state, Object stateArg, Object stateRef, Object stateFlow) {
        this.branch = branch;
        this.state = state;
        this.stateArg = stateArg;
        this.stateRef = stateRef;
        this.stateFlow = stateFlow;
    }
}
