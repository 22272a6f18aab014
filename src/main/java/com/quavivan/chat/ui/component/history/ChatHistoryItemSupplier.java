/*
 * Captures a click callback, a HistoryEntry and a YouNavigator so that invoke() can call the item
 * helper's invokeAndOpenSidebar, or the V4 variant for any kind other than 0.
 */
package com.quavivan.chat.ui.component.history;

import com.quavivan.chat.ui.navigation.YouNavigator;

import chat.history.entry.HistoryEntry;

import k8.a_2;
import k8.k_2;

public final class ChatHistoryItemSupplier implements a_2 {
    public final int kind;
    public final k_2 onClick;
    public final HistoryEntry item;
    public final YouNavigator navigator;

    /**
     * The arguments are stored as given; kind comes last and only decides which helper runs.
     */
    public ChatHistoryItemSupplier(k_2 function1, HistoryEntry historyEntry, YouNavigator youNavigator, int i) {
        this.kind = i;
        this.onClick = function1;
        this.item = historyEntry;
        this.navigator = youNavigator;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        YouNavigator youNavigator = this.navigator;
        k_2 function1 = this.onClick;
        switch (i) {
            case 0:
                return ChatHistoryItemKt.invokeAndOpenSidebar(function1, this.item, youNavigator);
            default:
                return ChatHistoryItemV4Kt.invokeAndOpenSidebarV4(function1, this.item, youNavigator);
        }
    }
}
