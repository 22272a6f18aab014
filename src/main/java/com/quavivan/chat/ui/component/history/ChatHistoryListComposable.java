/*
 * Two callbacks share one class, and the constructor chosen by argument type fixes the kind. Kind
 * 0 groups a List through ChatHistoryListKt.buildHistoryGroups using a g0_2 and an index. Kind 1
 * renders the signed-out view with an s_2 and an int.
 */
package com.quavivan.chat.ui.component.history;

import P.g0_2;
import P.m_2;

import b0.s_2;

import java.util.List;

import k8.n_2;

public final class ChatHistoryListComposable implements n_2 {
    public final int kind;
    public final int index;
    public final Object content;

    /**
     * Passing a g0_2 fixes kind to 0, so content is always a g0_2 when case 0 casts it.
     */
    public ChatHistoryListComposable(g0_2 mutableState, int i) {
        this.kind = 0;
        this.index = i;
        this.content = mutableState;
    }

    public ChatHistoryListComposable(s_2 modifier, int i) {
        this.kind = 1;
        this.content = modifier;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.index;
        Object obj3 = this.content;
        switch (i) {
            case 0:
                // Here obj is cast to o8.i and obj2 to List, unlike case 1, which treats them as
                // an m_2 and a boxed Integer.
                return ChatHistoryListKt.buildHistoryGroups(i2, (g0_2) obj3, (o8.i) obj, (List) obj2);
            default:
                m_2 composer = (m_2) obj;
                return ChatHistorySignedOutKt.invokeSignedOut((s_2) obj3, i2, composer, ((Integer) obj2).intValue());
        }
    }
}
