/*
 * Holds the arguments for one of three static helpers, in YouCheckboxKt, DebugViewKt and
 * AppNavigationHostKt, and replays them on invoke(obj, obj2). obj is cast to m_2 and obj2 is
 * unboxed from Integer before the call.
 */
package com.quavivan.chat.ui.component.controls;

import K1.Q_2;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.navigation.AppNavigationHostKt;
import com.quavivan.chat.ui.view.DebugViewKt;

import k8.k_2;
import k8.n_2;

public final class YouComposableLambda implements n_2 {
    public final int kind;
    public final int changedBits;
    /**
     * content is stored untyped because kinds 0 and 1 cast it to k_2 while the default kind casts
     * it to Q_2. An object of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object content;
    public final int defaultBits;
    public final boolean enabled;
    public final s_2 modifier;

    /**
     * The parameter order (modifier, enabled, content, i, i2, kind) differs from the field order:
     * i becomes changedBits and i2 becomes defaultBits.
     */
    public YouComposableLambda(s_2 modifier, boolean z, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.enabled = z;
        this.content = obj;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 modifier = this.modifier;
        Object obj3 = this.content;
        int i2 = this.defaultBits;
        int i3 = this.changedBits;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                // Unboxing obj2 throws NullPointerException if it is null.
                int i4 = (Integer) obj2;
                return YouCheckboxKt.invokeYouCheckbox(modifier, z, (k_2) obj3, i3, i2, composer, i4);
            case 1:
                m_2 composer2 = (m_2) obj;
                int i5 = (Integer) obj2;
                return DebugViewKt.recomposeDebugOption(modifier, z, (k_2) obj3, i3, i2, composer2, i5);
            // Any kind other than 0 or 1 reaches the navigation host.
            default:
                m_2 composer3 = (m_2) obj;
                int i6 = (Integer) obj2;
                return AppNavigationHostKt.recomposeAppNavigationHost(modifier, z, (Q_2) obj3, i3, i2, composer3, i6);
        }
    }
}
