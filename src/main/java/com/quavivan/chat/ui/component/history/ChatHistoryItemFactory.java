/*
 * Defers one of three calls until invoke(). Kinds 0 and 1 forward a k_2 and a HistoryEntry to the
 * item or V4 item helper, and any other kind passes a HeaderItem and a g0_2 to the header's
 * dismissSearchTooltip.
 */
package com.quavivan.chat.ui.component.history;

import P.g0_2;

import chat.history.entry.HistoryEntry;

import header.HeaderItem;

import k8.a_2;
import k8.k_2;

public final class ChatHistoryItemFactory implements a_2 {
    public final int kind;
    public final Object itemData;
    public final Object itemState;

    /**
     * The second argument becomes itemState and the third becomes itemData. Their runtime types
     * must match the casts made for the chosen kind.
     */
    public ChatHistoryItemFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.itemState = obj;
        this.itemData = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.itemState;
        Object obj2 = this.itemData;
        switch (i) {
            case 0:
                return ChatHistoryItemKt.invokeWithChat((k_2) obj, (HistoryEntry) obj2);
            case 1:
                return ChatHistoryItemV4Kt.invokeWithChat((k_2) obj, (HistoryEntry) obj2);
            // Kind 2, and any value above 1, takes this branch.
            default:
                return ChatHistoryHeaderKt$ChatHistoryHeader$4$1$1$3.dismissSearchTooltip((HeaderItem) obj, (g0_2) obj2);
        }
    }
}
