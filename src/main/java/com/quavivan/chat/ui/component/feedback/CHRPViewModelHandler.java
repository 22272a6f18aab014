/*
 * Routes two untyped captured values and the incoming argument to one of three helpers. Kind 0
 * removes an attachment using a scope and the view model, and kind 1 opens a clicked image using a
 * scope and a Function2. Kind 2 and above build suggestion items from a List and a Function1,
 * given a p_2.
 */
package com.quavivan.chat.ui.component.feedback;

import java.util.List;

import app.attachments.MessageContent;

import app.named.Named;

import v8.B_2;

import z.p_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CHRPViewModelHandler implements Function1 {

    public final int kind;

    public final Object left;

    public final Object right;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Left and right are cast here, not at construction, so a wrong pairing for the
                // kind only fails when the callback fires.
                return CHRPFooterKt.onRemoveAttachment(((B_2) left), ((CHRPViewModel) this.right), (MessageContent) value);
            case 1:
                return CHRPFooterKt.onImageClicked(((B_2) left), ((Function2) right), (Named) value);
            default:
                return CHRPSuggestionCardKt.buildSuggestionItems(((List) left), ((Function1) right), (p_2) value);
        }
    }

    public CHRPViewModelHandler(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

}
