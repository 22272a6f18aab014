/*
 * Two-argument callback that captures the modifier, the message list, the UI state, a y8.i value,
 * a k8.n_2, seven callbacks (five k8.k_2 and two k8.a_2) and three ints. On invoke it calls
 * composeCHRPContent with all of them, followed by the two call arguments. The fields only carry
 * these values from construction to that single call.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

public final class ChrpContentLambda implements k8.n_2 {
    public final b0.s_2 modifier;
    public final List messages;
    public final CHRPViewModel.UIState uiState;
    public final y8.i agent;
    public final k8.n_2 inner;
    public final k8.k_2 onA;
    public final k8.k_2 onB;
    public final k8.a_2 slotA;
    public final k8.k_2 onC;
    public final k8.a_2 slotB;
    public final k8.k_2 onD;
    public final k8.k_2 onE;
    /**
     * paramA, paramB and paramC are forwarded unchanged as the three int parameters placed before
     * the call arguments; this class never reads or checks them.
     */
    public final int paramA;
    public final int paramB;
    public final int paramC;

    public ChrpContentLambda(
            b0.s_2 modifier, List list, CHRPViewModel.UIState uIState,
            y8.i flow2, k8.n_2 suspendFunction2, k8.k_2 function1,
            k8.k_2 function12, k8.a_2 function0, k8.k_2 function13,
            k8.a_2 function02, k8.k_2 function14, k8.k_2 function15,
            int i, int i2, int i3
    ) {
        super();
        this.modifier = modifier;
        this.messages = list;
        this.uiState = uIState;
        this.agent = flow2;
        this.inner = suspendFunction2;
        this.onA = function1;
        this.onB = function12;
        this.slotA = function0;
        this.onC = function13;
        this.slotB = function02;
        this.onD = function14;
        this.onE = function15;
        this.paramA = i;
        this.paramB = i2;
        this.paramC = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The order here mirrors the constructor's parameter order, with slotA between onB and onC
        // and slotB between onC and onD. The first call argument is cast to m_2 and the second is
        // unboxed from Integer.
        return CHRPContentKt.composeCHRPContent(
                modifier,
                messages,
                uiState,
                agent,
                inner,
                onA,
                onB,
                slotA,
                onC,
                slotB,
                onD,
                onE,
                paramA,
                paramB,
                paramC,
                (m_2) obj,
                ((Integer) obj2).intValue()
        );
    }
}
