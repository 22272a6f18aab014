/*
 * Two-argument callback that captures the full argument list of renderCHRPViewContent and forwards
 * it with the call arguments. The list holds the scroll state, modifier, snackbar state, messages
 * and suggestions, the UI state, a SubscriptionViewModel, the form state, two booleans, a float, a
 * y8.i, a k8.n_2, twelve callbacks and four ints. Every field is final and set once, so changing
 * any value needs a new instance.
 */
package com.quavivan.chat.ui.component.feedback;

import model.FormState;

import P.m_2;

import subscription.SubscriptionViewModel;

import com.quavivan.chat.ui.utils.YouSnackbarState;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

public final class ChrpViewContentLambda implements k8.n_2 {
    public final y.B_2 scrollState;
    public final b0.s_2 modifier;
    public final YouSnackbarState snackbarState;
    public final List messages;
    public final CHRPViewModel.UIState uiState;
    public final SubscriptionViewModel viewModel;
    public final FormState form;
    /**
     * isLoading and isExpanded are separate booleans passed in the eighth and eleventh argument
     * positions; swapping them would still compile, so their order must be kept by hand.
     */
    public final boolean isLoading;
    /**
     * elevation is the only float and is passed through unchanged.
     */
    public final float elevation;
    public final y8.i shape;
    public final boolean isExpanded;
    /**
     * suggestions and messages are both raw List, so their types alone do not keep them apart.
     */
    public final List suggestions;
    public final k8.n_2 inner;
    public final k8.k_2 onSend;
    public final k8.k_2 onStop;
    public final k8.k_2 onPick;
    /**
     * onOpenA, onOpenB, onClose, onRetry, onDismiss and onFeedback are all k8.a_2 and are
     * interleaved with k8.k_2 callbacks; each one is routed purely by its position.
     */
    public final k8.a_2 onOpenA;
    public final k8.a_2 onOpenB;
    public final k8.k_2 onChange;
    public final k8.a_2 onClose;
    public final k8.a_2 onRetry;
    public final k8.a_2 onDismiss;
    public final k8.a_2 onFeedback;
    public final k8.k_2 onCopy;
    public final k8.k_2 onShare;
    /**
     * The four trailing ints are forwarded after onShare and before the two call arguments, and
     * are never read here.
     */
    public final int paramA;
    public final int paramB;
    public final int paramC;
    public final int paramD;

    public ChrpViewContentLambda(y.B_2 scrollState, b0.s_2 modifier, YouSnackbarState youSnackbarState, List list, CHRPViewModel.UIState uIState, SubscriptionViewModel subscriptionViewModel, FormState formState, boolean z, float f2, y8.i flow2, boolean z2, List list2, k8.n_2 suspendFunction2, k8.k_2 function1, k8.k_2 function12, k8.k_2 function13, k8.a_2 function0, k8.a_2 function02, k8.k_2 function14, k8.a_2 function03, k8.a_2 function04, k8.a_2 function05, k8.a_2 function06, k8.k_2 function15, k8.k_2 function16, int i, int i2, int i3, int i4) {
        super();
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.snackbarState = youSnackbarState;
        this.messages = list;
        this.uiState = uIState;
        this.viewModel = subscriptionViewModel;
        this.form = formState;
        this.isLoading = z;
        this.elevation = f2;
        this.shape = flow2;
        this.isExpanded = z2;
        this.suggestions = list2;
        this.inner = suspendFunction2;
        this.onSend = function1;
        this.onStop = function12;
        this.onPick = function13;
        this.onOpenA = function0;
        this.onOpenB = function02;
        this.onChange = function14;
        this.onClose = function03;
        this.onRetry = function04;
        this.onDismiss = function05;
        this.onFeedback = function06;
        this.onCopy = function15;
        this.onShare = function16;
        this.paramA = i;
        this.paramB = i2;
        this.paramC = i3;
        this.paramD = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first call argument is cast to m_2 and the second is unboxed from Integer, so a null
        // second argument throws NullPointerException.
        return CHRPViewContentKt.renderCHRPViewContent(
                scrollState, modifier, snackbarState, messages, uiState, viewModel,
                form, isLoading, elevation, shape, isExpanded, suggestions,
                inner, onSend, onStop, onPick, onOpenA, onOpenB, onChange,
                onClose, onRetry, onDismiss, onFeedback, onCopy, onShare,
                paramA, paramB, paramC, paramD,
                (m_2) obj, ((Integer) obj2).intValue()
        );
    }
}
