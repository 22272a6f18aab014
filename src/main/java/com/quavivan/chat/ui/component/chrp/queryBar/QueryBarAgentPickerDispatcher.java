/*
 * Holds an item with its selection callback, handler, chat data and picker state, and on invoke
 * hands them to one of two selection routines, chosen by kind, which is fixed at construction.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import J5.s0_2;

import M5.p_2;
import M5.t_2;

import P.g0_2;

import k8.Function0;
import k8.Function1;

public final class QueryBarAgentPickerDispatcher implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final t_2 item;
    public final h6.a_2 handler;
    public final s0_2 chatData;
    public final g0_2 pickerState;

    public QueryBarAgentPickerDispatcher(Function1 onSelected, t_2 item, h6.a_2 handler, s0_2 chatData, g0_2 pickerState, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.item = item;
        this.handler = handler;
        this.chatData = chatData;
        this.pickerState = pickerState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 narrows the item to p_2, so a kind-0 instance built with any other t_2 throws
        // ClassCastException, but only once invoked; every other kind passes the item unchanged to
        // selectItem.
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2AgentPickerButton$4.selectAgent(this.onSelected, (p_2) this.item, this.handler, this.chatData, this.pickerState);
            default:
                return QueryBarV2Kt$QueryBarV2AgentPickerButton$4.selectItem(this.onSelected, this.item, this.handler, this.chatData, this.pickerState);
        }
    }
}
