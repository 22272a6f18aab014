/*
 * Defers the removal of one attachment: invoke passes the stored callback and b_2 attachment to
 * QueryBarV2Kt$QueryBarV2$3.removeAttachment when kind is 0, and to QueryBarKt.removeAttachment
 * for any other kind.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import O5.b_2;

import k8.Function0;
import k8.Function1;

public final class QueryBarPairSupplier implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final b_2 attachment;

    public QueryBarPairSupplier(Function1 callback, b_2 attachment, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.attachment = attachment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2$3.removeAttachment(this.callback, this.attachment);
            default:
                return QueryBarKt.removeAttachment(this.callback, this.attachment);
        }
    }
}
