/*
 * Captures an action, a header item, a chat entry and a state holder, and on a no-argument call
 * forwards them to one of two CHRPHeaderKt functions. Variant 0 goes to
 * dismissTooltipThenInvokeNewChat. Because the constructor accepts any int, every other value,
 * including negatives, goes to invokeHeaderAction.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.ChatEntry;

import header.HeaderItem;

import kotlin.jvm.functions.Function0;

public final class CHRPHeaderThunk implements Function0 {
    public final int variant;
    public final Function0 action;
    public final HeaderItem headerItem;
    public final ChatEntry chatEntry;
    public final P.g0_2 state;

    public CHRPHeaderThunk(Function0 action, HeaderItem headerItem, ChatEntry chatEntry, P.g0_2 state, int variant) {
        this.variant = variant;
        this.action = action;
        this.headerItem = headerItem;
        this.chatEntry = chatEntry;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CHRPHeaderKt.dismissTooltipThenInvokeNewChat(this.action, this.headerItem, this.chatEntry, this.state);
            default:
                return CHRPHeaderKt.invokeHeaderAction(this.action, this.headerItem, this.chatEntry, this.state);
        }
    }
}
