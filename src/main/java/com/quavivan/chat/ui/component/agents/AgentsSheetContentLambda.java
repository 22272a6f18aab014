/*
 * Defers one of nine composable calls that each take six stored values and two ints, and replays
 * them when invoke receives the m_2 and Integer. Six Object fields act as shared slots, and each
 * constructor writes its parameters into them in its own order. The case that reads them casts
 * each slot to its target's type, so the constructor and classId must be paired so the slot
 * contents match those casts. The first two constructors take classId from the caller, while the
 * last two fix it to 2 and 3.
 */
package com.quavivan.chat.ui.component.agents;

import analytics.events.AnalyticsChatData;

import auth.User;

import app.attachments.UploadButtonsVisibility;

import app.chat.model.ActionItem;
import app.chat.model.ChatTurn;

import P.m_2;

import b0.s_2;

import Y0.y_2;
import Y0.z_2;

import app.sources.PendingSource;

import app.chatevents.ChatEventFactory;

import app.ui.model.UiModel;

import k8.a_2;
import k8.k_2;
import k8.n_2;
import k8.q_2;

import selvaria.LinkStyle;

import com.quavivan.chat.ui.component.feedback.CHRPTurnContentKt;
import com.quavivan.chat.ui.component.feedback.CitationVariant;
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.component.markdown.MarkdownCitationKt;
import com.quavivan.chat.ui.component.markdown.MarkdownLinkKt;
import com.quavivan.chat.ui.component.pdf.PDFViewerKt;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.utils.ComposeUtilsKt;
import com.quavivan.chat.ui.utils.ComposeUtils_androidKt;
import com.quavivan.chat.ui.utils.ViewModelManager;

import java.util.List;

/** Restartable composable lambda shared by several call sites; {@code classId} picks the composable to call. */
public final class AgentsSheetContentLambda implements n_2 {
    /**
     * Untyped slots shared by all cases. Which parameter ends up in which slot depends on the
     * constructor used, not on the field name.
     */
    public final Object $arg4;
    public final Object $arg5;
    public final Object $arg6;
    public final Object $arg7;
    public final Object $arg8;
    /**
     * $arg9 and $isRootKeyboardPackageOpen are the two trailing ints, passed in that order by
     * every case just before the m_2.
     */
    public final int $arg9;
    public final int $isRootKeyboardPackageOpen;
    public final int classId;
    public final Object $showCredentialsErrorSnackbarIfNeeded;

    /**
     * Stores its a_2 in $arg8 and its fifth value in $arg7, which is where case 0 reads the a_2
     * and the k_2 it passes after the ActionItem.
     */
    public AgentsSheetContentLambda(Object modifier, Object corpusList, Object webSearchEnabled, Object question, Object actions, a_2 availableAgents, int arg6, int arg7, int arg8) {
        this.classId = arg8;
        this.$showCredentialsErrorSnackbarIfNeeded = modifier;
        this.$arg4 = corpusList;
        this.$arg5 = webSearchEnabled;
        this.$arg6 = question;
        this.$arg7 = actions;
        this.$arg8 = availableAgents;
        this.$arg9 = arg6;
        this.$isRootKeyboardPackageOpen = arg7;
    }

    /**
     * Swaps the last two slots compared with the first constructor: its fifth value goes to $arg8
     * and the ChatEventFactory to $arg7.
     */
    public AgentsSheetContentLambda(s_2 modifier, Object featuredAgents, Object availableAgents, Object other, Object actions, ChatEventFactory question, int arg6, int arg7, int arg8) {
        this.classId = arg8;
        this.$showCredentialsErrorSnackbarIfNeeded = modifier;
        this.$arg4 = featuredAgents;
        this.$arg5 = availableAgents;
        this.$arg6 = other;
        this.$arg8 = actions;
        this.$arg7 = question;
        this.$arg9 = arg6;
        this.$isRootKeyboardPackageOpen = arg7;
    }

    /**
     * Fixes classId to 2 and spreads its values over the slots: ActionItem in $arg6, callback in
     * $arg7, the two a_2 in $arg8 and $arg4, and the n_2 in $arg5. Case 2 reads $arg6, $arg7,
     * $arg8, $arg4, $arg5, which restores this parameter order.
     */
    public AgentsSheetContentLambda(s_2 modifier, ActionItem actionItem, k_2 callback, a_2 firstAction, a_2 secondAction, n_2 content, int arg5, int arg6) {
        this.classId = 2;
        this.$showCredentialsErrorSnackbarIfNeeded = modifier;
        this.$arg6 = actionItem;
        this.$arg7 = callback;
        this.$arg8 = firstAction;
        this.$arg4 = secondAction;
        this.$arg5 = content;
        this.$arg9 = arg5;
        this.$isRootKeyboardPackageOpen = arg6;
    }

    /**
     * Fixes classId to 3. Case 3 reads $arg4, $arg8, $arg5, $arg6, $arg7, which returns the
     * visibility value and the four a_2 callbacks in the order given here.
     */
    public AgentsSheetContentLambda(s_2 modifier, UploadButtonsVisibility uploadButtonsVisibility, a_2 onUploadTapped, a_2 onGifTapped, a_2 onCameraTapped, a_2 onPhotoTapped, int arg5, int arg6) {
        this.classId = 3;
        this.$showCredentialsErrorSnackbarIfNeeded = modifier;
        this.$arg4 = uploadButtonsVisibility;
        this.$arg8 = onUploadTapped;
        this.$arg5 = onGifTapped;
        this.$arg6 = onCameraTapped;
        this.$arg7 = onPhotoTapped;
        this.$arg9 = arg5;
        this.$isRootKeyboardPackageOpen = arg6;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        m_2 composer;
        switch (this.classId) {
            case 0: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                return AgentsSheetKt.showAgentsSheet((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (List) this.$arg4, (List) this.$arg5, (ActionItem) this.$arg6, (a_2) this.$arg8, (k_2) this.$arg7, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 1: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                // Case 1 casts $arg4 to String, $arg5 to User and $arg6 to ChatTurn, so the first
                // or second constructor must put values of those types in the matching positions.
                return CHRPTurnContentKt.turnContent((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (String) this.$arg4, (User) this.$arg5, (ChatTurn) this.$arg6, (k_2) this.$arg7, (a_2) this.$arg8, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 2: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                return QueryBarV2Kt.selectedAgentButton((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (ActionItem) this.$arg6, (k_2) this.$arg7, (a_2) this.$arg8, (a_2) this.$arg4, (n_2) this.$arg5, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 3: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                return QueryBarV2Kt.agentPickerButton((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (UploadButtonsVisibility) this.$arg4, (a_2) this.$arg8, (a_2) this.$arg5, (a_2) this.$arg6, (a_2) this.$arg7, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 4: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                return MarkdownCitationKt.renderMarkdownCitation((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (List) this.$arg4, (List) this.$arg5, (String) this.$arg6, (CitationVariant) this.$arg7, (a_2) this.$arg8, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 5: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                return MarkdownLinkKt.invokeMarkdownLink((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (List) this.$arg4, (List) this.$arg5, (String) this.$arg6, (LinkStyle) this.$arg7, (a_2) this.$arg8, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 6: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                // Case 6 casts both $arg6 and $arg7 to PendingSource and $arg5 to byte[]. The two
                // PendingSource slots could be swapped without any cast failing.
                return PDFViewerKt.pdfViewerUpdate((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (String) this.$arg4, (byte[]) this.$arg5, (PendingSource) this.$arg6, (PendingSource) this.$arg7, (a_2) this.$arg8, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            case 7: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                // Case 7 is the only case whose first slot is cast to String rather than s_2.
                return ComposeUtilsKt.youAlertEntry((String) this.$showCredentialsErrorSnackbarIfNeeded, (String) this.$arg4, (String) this.$arg5, (y_2) this.$arg6, (z_2) this.$arg7, (a_2) this.$arg8, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
            default: {
                int arg9 = this.$arg9;
                composer = (m_2) rawComposer;
                // The default covers classId 8 and any other unmatched value. It reads $arg8
                // before $arg7 and casts them to UiModel and q_2.
                return ComposeUtils_androidKt.invokeSharedRootComposeConfiguration((s_2) this.$showCredentialsErrorSnackbarIfNeeded, (ViewModelManager) this.$arg4, (AnalyticsChatData) this.$arg5, (YouNavigator) this.$arg6, (UiModel) this.$arg8, (q_2) this.$arg7, arg9, this.$isRootKeyboardPackageOpen, composer, (Integer) changed);
            }
        }
    }
}
