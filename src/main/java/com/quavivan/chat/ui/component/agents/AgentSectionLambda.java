/*
 * Defers one of thirteen composable calls that each take an s_2, three values and two ints,
 * picking the target by classId when invoke runs. Three Object fields carry the per-target values,
 * and each case casts them to the types its target expects, so the stored values must match the
 * chosen case. The first constructor serves any case by taking classId as a parameter. The second
 * fixes classId to 5 and stores its B_2 where case 5 reads it first.
 */
package com.quavivan.chat.ui.component.agents;

import app.helpers.BannerIcon;
import app.helpers.BannerMessage;

import auth.User;

import app.attachments.Attachment;

import app.chat.model.ActionItem;
import app.chat.model.AgentToken;
import app.chat.model.PDFFile;

import app.markdown2.ImageNode;

import app.paging.PagerLoader;

import P.m_2;

import b0.d_2;
import b0.s_2;

import com.quavivan.chat.ui.component.feedback.CHRPActionBarKt;
import com.quavivan.chat.ui.component.feedback.CHRPNestedWorkflowKt;
import com.quavivan.chat.ui.component.feedback.CHRPPDFBannerKt;
import com.quavivan.chat.ui.component.chrp.attachments.AttachedImageKt;
import com.quavivan.chat.ui.component.chrp.nullState.NullStateSuggestionListKt;
import com.quavivan.chat.ui.component.history.ChatHistoryListKt;
import com.quavivan.chat.ui.component.history.ThreadsHistoryListKt;
import com.quavivan.chat.ui.component.history.ThreadsHistoryListV4Kt;
import com.quavivan.chat.ui.component.markdown.MarkdownImageKt;
import com.quavivan.chat.ui.component.pdf.PDFViewerKt;
import com.quavivan.chat.ui.component.snackbar.YouSnackbarHostKt;
import com.quavivan.chat.ui.component.user.ProfilePictureKt;
import com.quavivan.chat.ui.utils.YouSnackbarState;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

import k8.a_2;
import k8.k_2;
import k8.n_2;
import k8.o_2;

import y.B_2;

import z.v_2;

/** Restartable composable lambda shared by several call sites; {@code classId} picks the composable to call. */
public final class AgentSectionLambda implements n_2 {
    /**
     * $viewState, $arg3 and $label are untyped slots reused by every case. For example, $label
     * holds an AgentsSectionButton for case 0, an a_2 for case 1 and a User for the default.
     */
    public final Object $arg3;
    public final Object $label;
    public final int classId;
    public final s_2 $signInViewState;
    /**
     * $updateOnly and then $userInitiatedAuthentication are passed unchanged by every case as the
     * last two ints before the m_2.
     */
    public final int $updateOnly;
    public final int $userInitiatedAuthentication;
    public final Object $viewState;

    /**
     * The caller picks the target through classId. Values outside 0 to 11 reach the default
     * renderProfilePicture call, which casts the first two slots to String and the third to User.
     */
    public AgentSectionLambda(s_2 modifier, Object json, Object second, Object third, int updateOnly, int recompose, int classId) {
        this.classId = classId;
        this.$signInViewState = modifier;
        this.$viewState = json;
        this.$arg3 = second;
        this.$label = third;
        this.$updateOnly = updateOnly;
        this.$userInitiatedAuthentication = recompose;
    }

    /**
     * Fixes classId to 5. The B_2 goes into $viewState and the s_2 into $signInViewState, so case
     * 5 can pass the B_2 ahead of the s_2.
     */
    public AgentSectionLambda(B_2 arg0, s_2 arg1, List arg2, k_2 arg3, int arg4, int arg5) {
        this.classId = 5;
        this.$viewState = arg0;
        this.$signInViewState = arg1;
        this.$arg3 = arg2;
        this.$label = arg3;
        this.$updateOnly = arg4;
        this.$userInitiatedAuthentication = arg5;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        m_2 composer;
        switch (this.classId) {
            case 0: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Case 0 casts $viewState and $arg3 to String and $label to AgentsSectionButton. A
                // non-null value of any other type throws ClassCastException here.
                return AgentSectionKt.callAgentSectionHeader(this.$signInViewState, (String) this.$viewState, (String) this.$arg3, (AgentsSectionButton) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 1: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return CHRPActionBarKt.invokeCHRPActionBar(this.$signInViewState, (List) this.$viewState, (ActionItem) this.$arg3, (a_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 2: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return CHRPNestedWorkflowKt.renderNestedWorkflow(this.$signInViewState, (AgentToken) this.$viewState, (List) this.$arg3, (k_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 3: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Case 3 expects $arg3 to be a byte array and casts it directly to byte[].
                return CHRPPDFBannerKt.renderBanner(this.$signInViewState, (PDFFile) this.$viewState, (byte[]) this.$arg3, (a_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 4: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return AttachedImageKt.invokeAttachedImage(this.$signInViewState, (Attachment) this.$viewState, (a_2) this.$arg3, (a_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 5: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Only case where the s_2 is not the first argument: the B_2 from $viewState goes
                // first, in the second constructor's parameter order.
                return NullStateSuggestionListKt.recomposeNullStateSuggestionList((B_2) this.$viewState, this.$signInViewState, (List) this.$arg3, (k_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 6: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Cases 6 and 7 differ only in the type of the second argument, PagerLoader versus
                // CHRPViewModel. Both then pass a k_2 and an o_2.
                return ChatHistoryListKt.recomposeChatHistoryList(this.$signInViewState, (PagerLoader) this.$viewState, (k_2) this.$arg3, (o_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 7: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return ThreadsHistoryListKt.recomposeThreadsHistoryList(this.$signInViewState, (CHRPViewModel) this.$viewState, (k_2) this.$arg3, (o_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 8: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Case 8 casts the three slots to k_2, o_2 and v_2, and no other case uses v_2.
                return ThreadsHistoryListV4Kt.restartThreadsHistoryListV4(this.$signInViewState, (k_2) this.$viewState, (o_2) this.$arg3, (v_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 9: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return MarkdownImageKt.markdownImageBlock(this.$signInViewState, (ImageNode) this.$viewState, (a_2) this.$arg3, (k_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 10: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return PDFViewerKt.pdfViewerHeaderButtonUpdate(this.$signInViewState, (BannerIcon) this.$viewState, (BannerMessage) this.$arg3, (a_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            case 11: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                // Case 11 casts both $arg3 and $label to d_2, so swapping those two at
                // construction would pass both casts unnoticed.
                return YouSnackbarHostKt.YouSnackbarHostComposable(this.$signInViewState, (YouSnackbarState) this.$viewState, (d_2) this.$arg3, (d_2) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
            default: {
                int updateOnly = this.$updateOnly;
                int recompose = this.$userInitiatedAuthentication;
                composer = (m_2) rawComposer;
                return ProfilePictureKt.renderProfilePicture(this.$signInViewState, (String) this.$viewState, (String) this.$arg3, (User) this.$label, updateOnly, recompose, composer, (Integer) changed);
            }
        }
    }
}
