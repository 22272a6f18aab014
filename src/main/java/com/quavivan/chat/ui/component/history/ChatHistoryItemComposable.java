/*
 * Carries a HistoryEntry, two k_2 callbacks and two int masks. On invoke it passes them, in the
 * same argument order, to either ChatHistoryItemKt or ChatHistoryItemV4Kt, with obj cast to m_2
 * and obj2 unboxed.
 */
package com.quavivan.chat.ui.component.history;

import P.m_2;

import chat.history.entry.HistoryEntry;

import k8.k_2;
import k8.n_2;

public final class ChatHistoryItemComposable implements n_2 {
    public final int kind;
    public final int changedBits;
    public final int defaultBits;
    public final HistoryEntry item;
    public final k_2 onClick;
    public final k_2 onSelect;

    /**
     * function1 becomes onClick and function12 becomes onSelect, and invoke passes onClick before
     * onSelect, matching the constructor order.
     */
    public ChatHistoryItemComposable(HistoryEntry historyEntry, k_2 function1, k_2 function12, int i, int i2, int i3) {
        this.kind = i3;
        this.item = historyEntry;
        this.onClick = function1;
        this.onSelect = function12;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.defaultBits;
        int i3 = this.changedBits;
        HistoryEntry historyEntry = this.item;
        // The local names are swapped relative to the fields: function1 holds onSelect and
        // function12 holds onClick. The calls below therefore still pass onClick first.
        k_2 function1 = this.onSelect;
        k_2 function12 = this.onClick;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                int i4 = (Integer) obj2;
                return ChatHistoryItemKt.recomposeChatHistoryItem(historyEntry, function12, function1, i3, i2, composer, i4);
            // Every kind except 0 selects the V4 item.
            default:
                m_2 composer2 = (m_2) obj;
                int i5 = (Integer) obj2;
                return ChatHistoryItemV4Kt.recomposeChatHistoryItemV4(historyEntry, function12, function1, i3, i2, composer2, i5);
        }
    }
}
