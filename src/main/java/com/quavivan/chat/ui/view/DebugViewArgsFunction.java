/*
 * Captures seventeen values gathered by the debug screen. Each time the one-argument invoke runs,
 * it passes all of them plus the argument, cast to z.p_2, to
 * DebugViewKt$DebugView$5.buildDebugScreen and returns its result. There is no branch, so every
 * call goes to that single target. All fields are final and set once in the constructor, so any
 * later change has to happen inside the captured objects themselves.
 */
package com.quavivan.chat.ui.view;

import K.Q0_2;

import P.h1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;

import java.util.List;

// Captures the debug screen's state and forwards it with the list scope.
public final class DebugViewArgsFunction implements k8.k_2 {
    public final P.g0_2 authState;
    public final Q0_2 featureFlags;
    public final x6.a_2 flagSet;
    public final h1_2 historyState;
    public final h1_2 inputState;
    public final app.preferences.C_2 listState;
    public final P.g0_2 llmState;
    public final P.g0_2 loadingState;
    public final i6.s_2 messageState;
    public final h1_2 modelBinding;
    public final Q6.h_2 modelState;
    public final v8.B_2 navigator;
    public final P.g0_2 rephraseState;
    public final List resultState;
    public final h1_2 routingState;
    public final YouNavigator sourceHandle;
    public final P.g0_2 suggestionState;

    @Override
    public final Object invoke(Object obj) {
        // The argument order here differs from both the field order and the constructor order. It
        // must match buildDebugScreen's parameters, so keep this order when adding a value.
        return DebugViewKt$DebugView$5.buildDebugScreen(this.sourceHandle, this.loadingState, this.modelState, this.navigator, this.flagSet, this.authState, this.featureFlags, this.resultState, this.messageState, this.llmState, this.modelBinding, this.historyState, this.listState, this.inputState, this.routingState, this.suggestionState, this.rephraseState, (z.p_2) obj);
    }

    /**
     * Parameters come in yet another order, with the five P.g0_2 values last. Swapping two values
     * of the same type would still compile but would silently exchange their roles.
     */
    public DebugViewArgsFunction(YouNavigator sourceHandle, Q6.h_2 modelState, v8.B_2 navigator, x6.a_2 flagSet, Q0_2 featureFlags, List resultState, i6.s_2 messageState, h1_2 modelBinding, h1_2 historyState, app.preferences.C_2 listState, h1_2 inputState, h1_2 routingState, P.g0_2 loadingState, P.g0_2 authState, P.g0_2 llmState, P.g0_2 suggestionState, P.g0_2 rephraseState) {
        this.sourceHandle = sourceHandle;
        this.loadingState = loadingState;
        this.modelState = modelState;
        this.navigator = navigator;
        this.flagSet = flagSet;
        this.authState = authState;
        this.featureFlags = featureFlags;
        this.resultState = resultState;
        this.messageState = messageState;
        this.llmState = llmState;
        this.modelBinding = modelBinding;
        this.historyState = historyState;
        this.listState = listState;
        this.inputState = inputState;
        this.routingState = routingState;
        this.suggestionState = suggestionState;
        this.rephraseState = rephraseState;
    }
}
