/*
 * Captures every argument of QueryBarKt.queryBar except the trailing m_2 and int, and supplies
 * those two from invoke so the whole call can be replayed as a two-argument function. Only the
 * constructor sets the fields, so repeated invocations pass the same values and differ only in the
 * two invoke arguments.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import B6.R0_2;

import M5.t_2;

import O5.G_2;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import g0.p_2;

import java.util.List;

import k8.Function0;
import k8.Function1;
import k8.Function2;

public final class QueryBarStateFunction2 implements Function2 {
    public final s_2 slotState;
    public final O0.B_2 controller;
    public final R0_2 speechHelper;
    public final List items;
    public final t_2 actionItem;
    public final p_2 focusTarget;
    public final String query;
    public final boolean isRecording;
    public final CHRPViewModel.UIState uiState;
    public final boolean isEnabled;
    /**
     * minLines, maxLines and lineCount are three adjacent ints; because they share a type, a swap
     * in the constructor or the call compiles silently, so their order must track queryBar's
     * parameters.
     */
    public final int minLines;
    public final int maxLines;
    public final int lineCount;
    public final boolean isMultiline;
    public final G_2 uploadButtons;
    /**
     * The callbacks below follow queryBar's order, which differs from QueryBarCameraFunction2:
     * here onQueryChanged comes after onMoreClick, and onMicClick is a Function0 rather than a
     * Function1.
     */
    public final Function0 onCameraClick;
    public final Function0 onFileClick;
    public final Function0 onPhotoClick;
    public final Function0 onMoreClick;
    public final Function1 onQueryChanged;
    public final Function1 onAttachmentRemoved;
    public final Function0 onStopClick;
    public final Function1 onImageAttached;
    public final Function1 onFileAttached;
    public final Function0 onMicClick;
    public final Function0 onSubmitClick;
    /**
     * The four pixel ints come last, before the invoke arguments, and only their position checks
     * their order.
     */
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;
    public final int insetPx;

    /**
     * Parameters arrive in field order and are stored as given; the list and the callbacks are
     * kept by reference.
     */
    public QueryBarStateFunction2(s_2 slotState, O0.B_2 controller, R0_2 speechHelper, List items, t_2 actionItem, p_2 focusTarget, String query, boolean isRecording, CHRPViewModel.UIState uiState, boolean isEnabled, int minLines, int maxLines, int lineCount, boolean isMultiline, G_2 uploadButtons, Function0 onCameraClick, Function0 onFileClick, Function0 onPhotoClick, Function0 onMoreClick, Function1 onQueryChanged, Function1 onAttachmentRemoved, Function0 onStopClick, Function1 onImageAttached, Function1 onFileAttached, Function0 onMicClick, Function0 onSubmitClick, int widthPx, int heightPx, int paddingPx, int insetPx) {
        this.slotState = slotState;
        this.controller = controller;
        this.speechHelper = speechHelper;
        this.items = items;
        this.actionItem = actionItem;
        this.focusTarget = focusTarget;
        this.query = query;
        this.isRecording = isRecording;
        this.uiState = uiState;
        this.isEnabled = isEnabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.lineCount = lineCount;
        this.isMultiline = isMultiline;
        this.uploadButtons = uploadButtons;
        this.onCameraClick = onCameraClick;
        this.onFileClick = onFileClick;
        this.onPhotoClick = onPhotoClick;
        this.onMoreClick = onMoreClick;
        this.onQueryChanged = onQueryChanged;
        this.onAttachmentRemoved = onAttachmentRemoved;
        this.onStopClick = onStopClick;
        this.onImageAttached = onImageAttached;
        this.onFileAttached = onFileAttached;
        this.onMicClick = onMicClick;
        this.onSubmitClick = onSubmitClick;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.paddingPx = paddingPx;
        this.insetPx = insetPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Requires an m_2 and a non-null Integer; a wrong type throws ClassCastException and a
        // null throws NullPointerException on unboxing, both before queryBar is reached.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Reading paddingPx and insetPx into locals passes the same values the fields hold, in the
        // same positions.
        int paddingPx = this.paddingPx;
        int insetPx = this.insetPx;
        return QueryBarKt.queryBar(this.slotState, this.controller, this.speechHelper, this.items, this.actionItem, this.focusTarget, this.query, this.isRecording, this.uiState, this.isEnabled, this.minLines, this.maxLines, this.lineCount, this.isMultiline, this.uploadButtons, this.onCameraClick, this.onFileClick, this.onPhotoClick, this.onMoreClick, this.onQueryChanged, this.onAttachmentRemoved, this.onStopClick, this.onImageAttached, this.onFileAttached, this.onMicClick, this.onSubmitClick, this.widthPx, this.heightPx, paddingPx, insetPx, composer, intValue);
    }
}
