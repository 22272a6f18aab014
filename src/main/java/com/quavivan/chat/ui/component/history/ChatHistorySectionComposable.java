/*
 * Holds a section title and an int mask, and on invoke renders it through ChatHistorySectionKt for
 * kind 0 or ChatHistorySectionV4Kt for any other kind.
 */
package com.quavivan.chat.ui.component.history;

import P.m_2;

import k8.n_2;

public final class ChatHistorySectionComposable implements n_2 {
    public final int changedBits;
    public final int kind;
    public final String title;

    /**
     * i is the changed mask and i2 is the kind.
     */
    public ChatHistorySectionComposable(String str, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // obj is cast before the switch, so an argument that is not an m_2 fails whatever the
        // kind.
        m_2 composer = (m_2) obj;
        String str = this.title;
        int i2 = this.changedBits;
        switch (i) {
            case 0:
                return ChatHistorySectionKt.invokeSection(str, i2, composer, ((Integer) obj2).intValue());
            default:
                return ChatHistorySectionV4Kt.invokeSectionV4(str, i2, composer, ((Integer) obj2).intValue());
        }
    }
}
