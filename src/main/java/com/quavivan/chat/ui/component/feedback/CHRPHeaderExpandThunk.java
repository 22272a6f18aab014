/*
 * Captures a callback, a flag, a header item, a chat entry and a state holder. On each no-argument
 * call it forwards all five, unchanged, to CHRPHeaderKt.dismissTooltipThenToggle and returns that
 * call's result.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.ChatEntry;

import header.HeaderItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CHRPHeaderExpandThunk implements Function0 {
    public final Function1 callback;
    public final boolean flag;
    public final HeaderItem headerItem;
    public final ChatEntry chatEntry;
    public final P.g0_2 state;

    public CHRPHeaderExpandThunk(Function1 callback, boolean flag, HeaderItem headerItem, ChatEntry chatEntry, P.g0_2 state) {
        this.callback = callback;
        this.flag = flag;
        this.headerItem = headerItem;
        this.chatEntry = chatEntry;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return CHRPHeaderKt.dismissTooltipThenToggle(this.callback, this.flag, this.headerItem, this.chatEntry, this.state);
    }
}
