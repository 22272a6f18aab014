/*
 * Draws the new-chat button through ComposeHelper.styledSlider, with a border of width 1 in the
 * theme's primary stroke color and a corner size taken from ColorToken.cornerSize through E.g_2.a.
 * Bit 0 of i2 marks onNewChatClick as not supplied; in that case a DefaultPlansSupplier(16) held
 * in the composer replaces it. After the body runs or is skipped, a kind 1
 * ChatHistoryComposableLambda is set on the scope returned by u(). Its invoke routes back through
 * invokeChatHistoryNewChatButton to call ChatHistoryNewChatButton again with the same inputs.
 */
package com.quavivan.chat.ui.component.history;

import P.l_2;
import P.m_2;
import P.q_2;
import P.x0_2;

import X7.B_2;

import b0.p_2;

import border.BorderFactory;

import com.quavivan.chat.ui.theme.YouAppThemeKt;

import app.ui.common.ComposeHelper;

import k8.a_2;

import app.resources.ColorToken;

import app.subscriptions.DefaultPlansSupplier;

public final class ChatHistoryNewChatButtonKt {
    public static final void ChatHistoryNewChatButton(a_2 onNewChatClick, m_2 composer, int i, int i2) {
        int i3;
        q_2 composerImpl;
        Object defaultPlansSupplier;
        composerImpl = (q_2) composer;
        composerImpl.Y(287840627);
        // When bit 0 of i2 is set, 6 is ORed in, so i3 & 3 equals 2 plus bit 0 of i. For i = 0
        // that gives 6 & 3 = 2.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerImpl.h(onNewChatClick) ? 4 : 2);
        } else {
            i3 = i;
        }
        // The body is skipped only when i3 & 3 is exactly 2 and D() returns true; Q() is then
        // called instead of drawing.
        if ((i3 & 3) == 2 && composerImpl.D()) {
            composerImpl.Q();
        } else {
            if ((i2 & 1) != 0) {
                // No click handler given: remember a default one across recompositions
                composerImpl.W(-1002324804);
                Object objM = composerImpl.M();
                // M() returning l_2.a means nothing is stored yet, so a new supplier is created
                // and handed to g0. Otherwise the stored object is reused.
                if (objM == l_2.a) {
                    defaultPlansSupplier = new DefaultPlansSupplier(16);
                    composerImpl.g0(defaultPlansSupplier);
                } else {
                    defaultPlansSupplier = objM;
                }
                onNewChatClick = (a_2) defaultPlansSupplier;
                composerImpl.q(false);
            }
            // The height argument is 45 * 1.2f = 54.0f. (i3 & 14) keeps bits 1–3 of i3 and is ORed
            // with the fixed mask 817913904.
            ComposeHelper.styledSlider(onNewChatClick, androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(p_2.b, 1.0f), 45 * 1.2f), E.g_2.a(ColorToken.cornerSize), i0.w_2.g, BorderFactory.border(1, YouAppThemeKt.getTheme(composerImpl, 0).getOldColors().getStrokePrimary_0d7_KjU()), 0, ComposableSingletons$ChatHistoryNewChatButtonKt.INSTANCE.getLambda_1$shared_release(), composerImpl, (i3 & 14) | 817913904, 292);
        }
        x0_2 composeScopeU = composerImpl.u();
        if (composeScopeU != null) {
            // This captures the possibly replaced onNewChatClick but the original i and i2, so a
            // re-run still sees bit 0 of i2 and takes the default path again.
            composeScopeU.d = new ChatHistoryComposableLambda(onNewChatClick, i, i2, 1);
        }
    }

    private static final B_2 ChatHistoryNewChatButton$lambda$1$lambda$0() {
        return B_2.a;
    }

    /**
     * Calls the button again with i | 1 passed through P.d_2.W and the same i2.
     */
    private static final B_2 ChatHistoryNewChatButton$lambda$2(a_2 function0, int i, int i2, m_2 composer, int i3) {
        ChatHistoryNewChatButton(function0, composer, P.d_2.W(i | 1), i2);
        return B_2.a;
    }

    /**
     * Returns B_2.a and does nothing else.
     */
    public static B_2 invokeDefaultNewChatClick() {
        return ChatHistoryNewChatButton$lambda$1$lambda$0();
    }

    /**
     * Called by kind 1 of ChatHistoryComposableLambda.
     */
    public static B_2 invokeChatHistoryNewChatButton(a_2 function0, int i, int i2, m_2 composer, int i3) {
        return ChatHistoryNewChatButton$lambda$2(function0, i, i2, composer, i3);
    }
}
