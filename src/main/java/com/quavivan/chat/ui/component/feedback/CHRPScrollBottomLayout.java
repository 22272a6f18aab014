/*
 * Adapts two scroll-aware layouts into Compose content functions of a Composer and a boxed
 * change-flag integer. Both branches pass the same five captured values in the same order, and
 * only the target differs. Each constructor sets kind itself. The constructors are told apart by
 * whether the v_2 comes first or third in the parameter list.
 */
package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import b0.s_2;

import z.v_2;

import com.quavivan.chat.ui.view.ChatHistoryViewV4Kt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CHRPScrollBottomLayout implements Function2 {

    public final int kind;

    public final s_2 modifier;

    public final Function0 content;

    public final v_2 scope;

    public final int top;

    public final int bottom;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0:
                return ScrollToBottomButtonKt.scrollToBottomButtonRecompose(this.modifier, this.content, this.scope, this.top, this.bottom, ((Composer) $composer), ((Integer) $changed).intValue());
            default:
                return ChatHistoryViewV4Kt.chatHistoryViewRecompose(this.modifier, this.content, this.scope, this.top, this.bottom, ((Composer) $composer), ((Integer) $changed).intValue());
        }
    }

    /**
     * The modifier-first signature selects kind 1, the chat history view.
     */
    public CHRPScrollBottomLayout(s_2 modifier, Function0 content, v_2 scope, int top, int bottom) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.scope = scope;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The scope-first signature selects kind 0, the scroll-to-bottom button.
     */
    public CHRPScrollBottomLayout(v_2 scope, s_2 modifier, Function0 content, int top, int bottom) {
        this.kind = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.content = content;
        this.top = top;
        this.bottom = bottom;
    }

}
