/*
 * Two-argument invoke whose single captured content changes type with kind.
 */
package com.quavivan.chat.ui.component.markdown;

import app.markdown2.e_2;

import k8.k_2;
import k8.n_2;

public final class YouMarkdownContentLambda2 implements n_2 {
    public final int kind;
    public final Object content;

    public YouMarkdownContentLambda2(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 treats content as an app.markdown2.e_2 and both arguments as Integers; other
        // kinds treat content as a k_2 and pass the two arguments as Strings ahead of it.
        switch (this.kind) {
            case 0:
                return YouMarkdownContentV2Kt.measureCellPadding((e_2) this.content, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
            default:
                return YouMarkdownContentV2Kt.handleCitationClick((String) obj, (String) obj2, (k_2) this.content);
        }
    }
}
