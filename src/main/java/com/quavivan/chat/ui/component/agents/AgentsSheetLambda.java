/*
 * Captures nineteen values and, when invoked with a single receiver, passes them all to
 * AgentsSheetKt.buildAgentsLazyColumn, with that receiver cast to p_2 and passed last. There is no
 * classId, so only this one target is ever called.
 */
package com.quavivan.chat.ui.component.agents;

import analytics.events.AnalyticsChatData;

import app.chat.model.ActionItem;

import app.events.ChatActions;

import app.actions.ActionHandler;

import repository.ChatRepository;

import P.e0_2;
import P.g0_2;
import P.h1_2;

import java.util.List;

import k8.k_2;

import z.p_2;

/** Lazy list content lambda of the agents sheet. */
public final class AgentsSheetLambda implements k_2 {
    public final String $arg1;
    public final String $arg2;
    public final List $selectedAgent;
    public final ActionItem $arg4;
    public final boolean $arg5;
    public final String $arg6;
    public final k_2 $arg7;
    public final String $arg8;
    public final String $arg9;
    public final List $arg10;
    public final h1_2 $webSearchEnabled;
    public final g0_2 $isActive;
    public final g0_2 $label;
    public final ChatActions $showCredentialsErrorSnackbarIfNeeded;
    public final ActionHandler $supportsAutoComplete;
    public final AnalyticsChatData $isRootKeyboardPackageOpen;
    public final ChatRepository $viewState;
    public final String $arg18;
    public final e0_2 $arg19;

    /**
     * Each parameter fills the field at the same position, so invoke passes the values back in
     * exactly the order received here. For example, agentData fills $selectedAgent and arg11 fills
     * $webSearchEnabled, so go by position, not by name, when adding or reordering arguments.
     */
    public AgentsSheetLambda(String list, String isUserPickingAgent, List agentData, ActionItem actionItem, boolean isActive, String onInvite, k_2 arg7, String arg8, String arg9, List arg10, h1_2 arg11, g0_2 selectedAgent, g0_2 webSearchEnabled2, ChatActions supportsAutoComplete, ActionHandler labelComposableLambda, AnalyticsChatData arg14, ChatRepository arg15, String arg16, e0_2 arg17) {
        this.$arg1 = list;
        this.$arg2 = isUserPickingAgent;
        this.$selectedAgent = agentData;
        this.$arg4 = actionItem;
        this.$arg5 = isActive;
        this.$arg6 = onInvite;
        this.$arg7 = arg7;
        this.$arg8 = arg8;
        this.$arg9 = arg9;
        this.$arg10 = arg10;
        this.$webSearchEnabled = arg11;
        this.$isActive = selectedAgent;
        this.$label = webSearchEnabled2;
        this.$showCredentialsErrorSnackbarIfNeeded = supportsAutoComplete;
        this.$supportsAutoComplete = labelComposableLambda;
        this.$isRootKeyboardPackageOpen = arg14;
        this.$viewState = arg15;
        this.$arg18 = arg16;
        this.$arg19 = arg17;
    }

    @Override
    public final Object invoke(Object scope) {
        // scope must be a p_2 or null, or the cast throws ClassCastException before the builder is
        // called.
        p_2 receiver = (p_2) scope;
        List selectedAgent = this.$selectedAgent;
        return AgentsSheetKt.buildAgentsLazyColumn(this.$arg1, this.$arg2, selectedAgent, this.$arg4, this.$arg5, this.$arg6, this.$arg7, this.$arg8, this.$arg9, this.$arg10, this.$webSearchEnabled, this.$isActive, this.$label, this.$showCredentialsErrorSnackbarIfNeeded, this.$supportsAutoComplete, this.$isRootKeyboardPackageOpen, this.$viewState, this.$arg18, this.$arg19, receiver);
    }
}
