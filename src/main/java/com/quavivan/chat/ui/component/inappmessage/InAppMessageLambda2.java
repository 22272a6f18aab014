/*
 * Captures seven values and replays them through a two-argument invoke. The first invoke argument
 * is cast to P.m_2 and the second is unboxed from Integer. Both are then passed after the captured
 * values to one of two InAppMessageKt methods, chosen by kind.
 */
package com.quavivan.chat.ui.component.inappmessage;

import P.m_2;

import b0.s_2;

import java.util.List;

import k8.a_2;
import k8.n_2;

public final class InAppMessageLambda2 implements n_2 {
    public final int kind;
    public final s_2 state;
    public final List items;
    public final int position;
    public final boolean visible;
    public final a_2 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public InAppMessageLambda2(s_2 state, List items, int position, boolean visible, a_2 onDismiss, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.position = position;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to recomposeInAppMessageOnce and every other kind to
        // recomposeInAppMessageAgain; both get identical arguments, and a null second argument
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return InAppMessageKt.recomposeInAppMessageOnce(this.state, this.items, this.position, this.visible, this.onDismiss, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return InAppMessageKt.recomposeInAppMessageAgain(this.state, this.items, this.position, this.visible, this.onDismiss, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
