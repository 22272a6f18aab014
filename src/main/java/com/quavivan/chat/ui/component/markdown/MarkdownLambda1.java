/*
 * Single-argument invoke that forwards its argument, together with the captured owner, to one of
 * three handlers selected by kind.
 */
package com.quavivan.chat.ui.component.markdown;

import P.g0_2;

import x0.T_2;
import x0.U_2;

import k8.k_2;

public final class MarkdownLambda1 implements k_2 {
    public final int kind;
    public final Object owner;

    public MarkdownLambda1(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Owner is cast to g0_2 for kinds 0 and 1 and to U_2 otherwise, so the kind and owner
        // given to the constructor must agree.
        switch (this.kind) {
            case 0:
                return MarkdownImageKt.onImageSuccess((g0_2) this.owner, (d2.i) obj);
            case 1:
                return MarkdownImageKt.onImageError((g0_2) this.owner, (d2.g_2) obj);
            default:
                return MarkdownTableKt$MarkdownTable$1.placeLayout((U_2) this.owner, (T_2) obj);
        }
    }
}
