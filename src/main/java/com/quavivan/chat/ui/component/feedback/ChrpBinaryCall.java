/*
 * Holds a modifier, a query string, a k8.k_2 callback and two ints, and replays them into either
 * the freeform-question function or the suggested-query wrapper, depending on a selector set once
 * in the constructor.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

public final class ChrpBinaryCall implements k8.n_2 {
    public final b0.s_2 modifier;
    public final String query;
    public final k8.k_2 onSelect;
    public final int startIndex;
    public final int endIndex;
    /**
     * Zero routes to wrapCHRPSuggestedQuery and every nonzero value routes to
     * showFreeformQuestion; both receive the same five captured values in the same order, followed
     * by the two call arguments.
     */
    public final int selector;

    public ChrpBinaryCall(b0.s_2 modifier, String str, k8.k_2 function1, int i, int i2, int i3) {
        selector = i3;
        this.modifier = modifier;
        query = str;
        onSelect = function1;
        startIndex = i;
        endIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = selector;
        if (i != 0) {
            m_2 composer = (m_2) obj;
            int i2 = ((Integer) obj2).intValue();
            return ClarifyingQuestionsKt.showFreeformQuestion(modifier, query, onSelect, startIndex, endIndex, composer, i2);
        }
        m_2 composer2 = (m_2) obj;
        int i3 = ((Integer) obj2).intValue();
        return CHRPSuggestedQueryKt.wrapCHRPSuggestedQuery(modifier, query, onSelect, startIndex, endIndex, composer2, i3);
    }
}
