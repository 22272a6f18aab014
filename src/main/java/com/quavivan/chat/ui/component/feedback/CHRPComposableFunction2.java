/*
 * Captures the argument list for one of two functions and replays it when invoke receives the
 * final two arguments. Each constructor fixes the selector: 0 for the arguments of
 * CHRPNestedWorkflowKt.renderNestedWorkflowContent and 1 for LineRowKt.updateLineRow. This way the
 * generic Object fields always hold the types that invoke later casts back to. The field names are
 * positional slots and do not describe what they carry.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import com.quavivan.chat.ui.component.chrp.nullState.v4.LineRowKt;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;
import java.util.Map;

public final class CHRPComposableFunction2 implements k8.n_2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int firstInt;
    public final int secondInt;

    /**
     * Selector 0 form; the slots are filled in the same order that renderNestedWorkflowContent
     * takes its parameters, so invoke can pass them straight through.
     */
    public CHRPComposableFunction2(b0.s_2 first, List second, Map third, Z.w_2 fourth, List fifth, CHRPViewModel.UIState sixth, k8.o_2 seventh, int firstInt, int secondInt) {
        this.selector = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Selector 1 form. The parameters land in slots that do not match their position: third holds
     * the H9.b_2 and fifth holds the I0.f_2. Invoke reads them back by the same mapping, so
     * changing one side without the other breaks the casts.
     */
    public CHRPComposableFunction2(String first, String second, I0.f_2 fifth, H9.b_2 third, x.l_2 fourth, k8.a_2 sixth, Float seventh, int firstInt, int secondInt) {
        this.selector = 1;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxed before the switch, so a null or non-Integer second argument fails whichever
        // selector is set.
        int changed = (Integer) p2;
        switch (this.selector) {
            case 0: {
                m_2 composer = (m_2) p1;
                return CHRPNestedWorkflowKt.renderNestedWorkflowContent((b0.s_2) this.first, (List) this.second, (Map) this.third, (Z.w_2) this.fourth, (List) this.fifth, (CHRPViewModel.UIState) this.sixth, (k8.o_2) this.seventh, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                // updateLineRow receives the first slot as its first argument and this second slot
                // as its second, then the fifth, third and fourth slots in that order.
                String text = (String) this.second;
                I0.f_2 annotatedText = (I0.f_2) this.fifth;
                H9.b_2 bannerIcon = (H9.b_2) this.third;
                x.l_2 lineIcon = (x.l_2) this.fourth;
                return LineRowKt.updateLineRow((String) this.first, text, annotatedText, bannerIcon, lineIcon, (k8.a_2) this.sixth, (Float) this.seventh, this.firstInt, this.secondInt, composer, changed);
            }
        }
    }
}
