/*
 * Captures every argument of QueryBarV2Kt.queryBarV2 except the last two and supplies those two
 * from invoke, an m_2 and a boxed Integer, so the full call can be replayed later as a
 * two-argument function. Only the constructor sets the fields, so each invocation repeats the call
 * with the same captured values and only the two invoke arguments vary.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import B6.R0_2;

import M5.t_2;

import O5.G_2;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.view.HomePage;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import g0.p_2;

import java.util.List;

import k8.Function0;
import k8.Function1;
import k8.Function2;

public final class QueryBarCameraFunction2 implements Function2 {
    public final s_2 slotState;
    public final O0.B_2 controller;
    public final R0_2 speechHelper;
    public final List items;
    public final t_2 actionItem;
    public final p_2 focusTarget;
    /**
     * The five boolean fields (isRecording, isEnabled, isMultiline, minLines, isExpanded) share a
     * type, so swapping any two in the constructor or the call still compiles; their order must
     * stay in step with queryBarV2's parameters.
     */
    public final boolean isRecording;
    public final boolean isEnabled;
    public final CHRPViewModel.UIState uiState;
    public final boolean isMultiline;
    public final boolean minLines;
    public final boolean isExpanded;
    public final G_2 uploadButtons;
    /**
     * The callbacks from here to onCloseMenu mix Function0 and Function1 values, and two of the
     * same type can trade places without a compile error, so each must reach queryBarV2 in the
     * position it declares.
     */
    public final Function1 onQueryChanged;
    public final Function0 onCameraClick;
    public final Function0 onFileClick;
    public final Function0 onPhotoClick;
    public final Function0 onMoreClick;
    public final Function1 onAttachmentRemoved;
    public final Function1 onImageAttached;
    public final Function1 onFileAttached;
    public final Function1 onAgentSelected;
    public final Function0 onStopClick;
    public final Function0 onSubmitClick;
    public final Function1 onMicClick;
    public final Function0 onClearClick;
    public final Function0 onCloseMenu;
    public final HomePage homePage;
    /**
     * These four ints are passed unchanged just before the two invoke arguments; as with the other
     * same-typed groups, only their position checks their order.
     */
    public final int contentWidth;
    public final int contentHeight;
    public final int contentPadding;
    public final int contentInset;

    /**
     * Takes the values in the same order as the fields and as queryBarV2's leading parameters, and
     * stores each reference as given.
     */
    public QueryBarCameraFunction2(s_2 slotState, O0.B_2 controller, R0_2 speechHelper, List items, t_2 actionItem, p_2 focusTarget, boolean isRecording, boolean isEnabled, CHRPViewModel.UIState uiState, boolean isMultiline, boolean minLines, boolean isExpanded, G_2 uploadButtons, Function1 onQueryChanged, Function0 onCameraClick, Function0 onFileClick, Function0 onPhotoClick, Function0 onMoreClick, Function1 onAttachmentRemoved, Function1 onImageAttached, Function1 onFileAttached, Function1 onAgentSelected, Function0 onStopClick, Function0 onSubmitClick, Function1 onMicClick, Function0 onClearClick, Function0 onCloseMenu, HomePage homePage, int contentWidth, int contentHeight, int contentPadding, int contentInset) {
        this.slotState = slotState;
        this.controller = controller;
        this.speechHelper = speechHelper;
        this.items = items;
        this.actionItem = actionItem;
        this.focusTarget = focusTarget;
        this.isRecording = isRecording;
        this.isEnabled = isEnabled;
        this.uiState = uiState;
        this.isMultiline = isMultiline;
        this.minLines = minLines;
        this.isExpanded = isExpanded;
        this.uploadButtons = uploadButtons;
        this.onQueryChanged = onQueryChanged;
        this.onCameraClick = onCameraClick;
        this.onFileClick = onFileClick;
        this.onPhotoClick = onPhotoClick;
        this.onMoreClick = onMoreClick;
        this.onAttachmentRemoved = onAttachmentRemoved;
        this.onImageAttached = onImageAttached;
        this.onFileAttached = onFileAttached;
        this.onAgentSelected = onAgentSelected;
        this.onStopClick = onStopClick;
        this.onSubmitClick = onSubmitClick;
        this.onMicClick = onMicClick;
        this.onClearClick = onClearClick;
        this.onCloseMenu = onCloseMenu;
        this.homePage = homePage;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.contentPadding = contentPadding;
        this.contentInset = contentInset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an m_2 and the second a non-null Integer; otherwise the cast
        // throws ClassCastException, or the unboxing throws NullPointerException, before
        // queryBarV2 runs.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Copying contentPadding and contentInset into locals passes the same values in the same
        // positions, so the call matches one that passes the fields directly.
        int contentPadding = this.contentPadding;
        int contentInset = this.contentInset;
        return QueryBarV2Kt.queryBarV2(this.slotState, this.controller, this.speechHelper, this.items, this.actionItem, this.focusTarget, this.isRecording, this.isEnabled, this.uiState, this.isMultiline, this.minLines, this.isExpanded, this.uploadButtons, this.onQueryChanged, this.onCameraClick, this.onFileClick, this.onPhotoClick, this.onMoreClick, this.onAttachmentRemoved, this.onImageAttached, this.onFileAttached, this.onAgentSelected, this.onStopClick, this.onSubmitClick, this.onMicClick, this.onClearClick, this.onCloseMenu, this.homePage, this.contentWidth, this.contentHeight, contentPadding, contentInset, composer, intValue);
    }
}
