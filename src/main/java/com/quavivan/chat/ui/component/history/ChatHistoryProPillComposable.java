/*
 * Keeps a show flag and an int mask, and on invoke passes them to
 * ChatHistoryProPillKt.invokeProPill with obj cast to m_2 and obj2 unboxed from Integer.
 */
package com.quavivan.chat.ui.component.history;

import P.m_2;

import k8.n_2;

public final class ChatHistoryProPillComposable implements n_2 {
    public final int changedBits;
    public final boolean showProPill;

    /**
     * The constructor takes the mask first and the flag second, the reverse of invokeProPill's
     * argument order.
     */
    public ChatHistoryProPillComposable(int i, boolean z) {
        this.showProPill = z;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changedBits;
        boolean z = this.showProPill;
        m_2 composer = (m_2) obj;
        return ChatHistoryProPillKt.invokeProPill(z, i, composer, ((Integer) obj2).intValue());
    }
}
