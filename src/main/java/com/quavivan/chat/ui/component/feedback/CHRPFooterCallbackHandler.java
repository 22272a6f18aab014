/*
 * Wraps one downstream Function1 so that footer, workflow and text-field events can all be adapted
 * to it; kind picks both the adapter and the cast applied to the incoming value. Kinds 1 and 3
 * expect the O0 B_2 type, kinds 4 to 7 a j_2 and kind 8 a boxed Integer. Any kind of 9 or more
 * expects a String.
 */
package com.quavivan.chat.ui.component.feedback;

import com.quavivan.chat.ui.navigation.BottomTab;

import O0.B_2;

import app.named.Named;

import U0.j_2;

import kotlin.jvm.functions.Function1;

public final class CHRPFooterCallbackHandler implements Function1 {

    public final int kind;

    public final Function1 handler;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return CHRPFooterKt.onImageSelected(this.handler, (Named) value);
            case 1:
                return CHRPFooterKt.onQueryEdited(this.handler, (B_2) value);
            case 2:
                return CHRPFooterKt.onTabSelected(this.handler, (BottomTab) value);
            case 3:
                return CHRPFooterKt.emitQuery(this.handler, (B_2) value);
            case 4:
                return CHRPNestedWorkflowKt.passToHandler(this.handler, (j_2) value);
            case 5:
                return CHRPNestedWorkflowKt.forwardToHandler(this.handler, (j_2) value);
            case 6:
                return CHRPNestedWorkflowKt.notifyHandler(this.handler, (j_2) value);
            case 7:
                return CHRPNestedWorkflowKt.relayToHandler(this.handler, (j_2) value);
            case 8:
                // The Integer is unboxed before the call, so a null argument throws
                // NullPointerException here; this helper and emitValueChange take the handler as
                // their second argument.
                return CHRPNestedWorkflowKt.forwardIndex(((Integer) value).intValue(), this.handler);
            default:
                return YouTextFieldKt.emitValueChange(((String) value), this.handler);
        }
    }

    public CHRPFooterCallbackHandler(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

}
