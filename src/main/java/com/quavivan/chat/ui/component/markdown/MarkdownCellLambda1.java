/*
 * Maps one argument through one of two static functions, chosen by the kind fixed at construction;
 * no other state is held.
 */
package com.quavivan.chat.ui.component.markdown;

import M5.d0_2;

import k8.k_2;

public final class MarkdownCellLambda1 implements k_2 {
    public final int kind;

    public MarkdownCellLambda1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an M5.d0_2 and any other kind a MarkdownTableCellInfo; a mismatched
        // argument fails in the cast.
        switch (this.kind) {
            case 0:
                return MarkdownImageKt$MarkdownImage$3.passThrough((d0_2) obj);
            default:
                return MarkdownTableKt.cellPosition((MarkdownTableCellInfo) obj);
        }
    }
}
