/*
 * Bundles an Attachment, a k_2 callback and a kind number so that a later no-argument invoke()
 * hands the attachment and callback to one of four static helpers, chosen by kind.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import app.attachments.Attachment;

import k8.a_2;
import k8.k_2;

public final class QueryBarThunk implements a_2 {
    public final int kind;
    public final Attachment queryBar;
    public final k_2 onChange;

    public QueryBarThunk(Attachment attachment, k_2 function1, int i) {
        this.kind = i;
        this.queryBar = attachment;
        this.onChange = function1;
    }

    /**
     * This constructor sets the same fields as the other one but takes the first two arguments in
     * swapped order, so either order builds an equal object.
     */
    public QueryBarThunk(k_2 function1, Attachment attachment, int i) {
        this.kind = i;
        this.onChange = function1;
        this.queryBar = attachment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        k_2 function1 = this.onChange;
        Attachment attachment = this.queryBar;
        switch (i) {
            case 0:
                return QueryBarV2Kt$QueryBarV2$3.createImageAttachment(attachment, function1);
            case 1:
                return QueryBarV2Kt$QueryBarV2$3.invokeOnImageAttachment(attachment, function1);
            case 2:
                return QueryBarKt.onFileBytesRead(attachment, function1);
            // Any kind other than 0, 1 or 2, including negative values, falls through to
            // invokeAttachmentCallback.
            default:
                return QueryBarKt.invokeAttachmentCallback(attachment, function1);
        }
    }
}
