/*
 * Holds two untyped values and, when invoked with no arguments, casts them to the types that the
 * helper chosen by kind expects and returns that helper's result. One class serves seven unrelated
 * call sites, so left and right have no fixed type. Whoever constructs it must pair each kind with
 * values of the matching types.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;
import P.h1_2;

import z.v_2;

import header.HeaderItem;
import action.ActionHandler;
import pdf.PdfAttachment;
import chat.SuggestionItem;
import app.attachments.TextContent;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CHRPBoundPairAction implements Function0 {

    public final int kind;

    public final Object left;

    public final Object right;

    @Override
    public final Object invoke() {
        // A value of the wrong type for its kind is only caught by the cast here when the action
        // runs, not at construction; a null passes the cast unchecked. Kinds 6 and above all reach
        // invokeAttachmentCallback.
        switch (kind) {
            case 0:
                return CHRPContentKt$CHRPContent$4$1.scrollStateOf(((v_2) left), ((CHRPViewModel.UIState) right));
            case 1:
                return CHRPTurnContentKt$Answer$2$1.loadPdfThumbnailBytes(((h1_2) left), ((PdfAttachment) right));
            case 2:
                return CHRPFooterKt.onDismissTooltip(((HeaderItem) left), ((g0_2) right));
            case 3:
                return CHRPHeaderV4Kt.markAnimatingOut(((g0_2) left), ((g0_2) right));
            case 4:
                return CHRPNestedWorkflowKt.handleAction(((ActionHandler) left), ((g0_2) right));
            case 5:
                return CHRPSuggestionCardKt.onSuggestionClick(((Function1) left), ((SuggestionItem) right));
            default:
                return CHRPTurnContentKt.invokeAttachmentCallback(((Function1) left), ((TextContent) right));
        }
    }

    public CHRPBoundPairAction(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

}
