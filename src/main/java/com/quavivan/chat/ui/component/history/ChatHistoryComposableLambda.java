/*
 * Stores an a_2 value and two int masks, and on invoke forwards them to a helper chosen by kind:
 * the chat history header, the new-chat button, or the image view top bar. obj is cast to m_2 and
 * obj2 is unboxed before the call.
 */
package com.quavivan.chat.ui.component.history;

import P.m_2;

import com.quavivan.chat.ui.component.image.ImageViewTopBarKt;

import k8.a_2;
import k8.n_2;

public final class ChatHistoryComposableLambda implements n_2 {
    public final int kind;
    public final int changed;
    public final a_2 content;
    public final int defaults;

    /**
     * i is stored as changed and i2 as defaults. ChatHistoryNewChatButtonKt builds a kind 1
     * instance from its own incoming i and i2, so the button can be run again with the same
     * inputs.
     */
    public ChatHistoryComposableLambda(a_2 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.content = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        a_2 function0 = this.content;
        int i2 = this.defaults;
        int i3 = this.changed;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                return ChatHistoryHeaderKt.recomposeChatHistoryHeader(function0, i3, i2, composer, ((Integer) obj2).intValue());
            case 1:
                m_2 composer2 = (m_2) obj;
                return ChatHistoryNewChatButtonKt.invokeChatHistoryNewChatButton(function0, i3, i2, composer2, ((Integer) obj2).intValue());
            // Kind 2, and any value other than 0 or 1, goes to ImageViewTopBarKt.
            default:
                m_2 composer3 = (m_2) obj;
                return ImageViewTopBarKt.imageViewTopBar(function0, i3, i2, composer3, ((Integer) obj2).intValue());
        }
    }
}
