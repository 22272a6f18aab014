/*
 * One-argument callback that holds thirteen values: messages, two SnapshotStateSet values, the UI
 * state, a k8.n_2, the repository, the analytics handler and scope, four k8.k_2 callbacks and a
 * P.g0_2. On every invoke it passes them to buildTurnItems together with the single argument it
 * receives. The call runs anew each time, and the captured values are stored as references rather
 * than copies.
 */
package com.quavivan.chat.ui.component.feedback;

import action.ActionHandler;

import analytics.events.AnalyticsChatData;

import repository.ChatRepository;

import com.quavivan.chat.ui.utils.SnapshotStateSet;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

public final class ChrpContentInvoker implements k8.k_2 {
    public final List messages;
    /**
     * expandedIds and selectedIds keep the caller's set references unchanged, so later changes to
     * those sets are visible on the next invoke.
     */
    public final SnapshotStateSet expandedIds;
    public final SnapshotStateSet selectedIds;
    public final CHRPViewModel.UIState uiState;
    public final k8.n_2 inner;
    public final ChatRepository resolver;
    public final ActionHandler analytics;
    public final AnalyticsChatData scope;
    public final k8.k_2 onA;
    public final k8.k_2 onB;
    public final k8.k_2 onC;
    public final k8.k_2 onD;
    public final P.g0_2 state;

    public ChrpContentInvoker(List list, SnapshotStateSet snapshotStateSet, SnapshotStateSet snapshotStateSet2, CHRPViewModel.UIState uIState, k8.n_2 suspendFunction2, ChatRepository chatRepository, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, k8.k_2 function1, k8.k_2 function12, k8.k_2 function13, k8.k_2 function14, P.g0_2 mutableState) {
        super();
        this.messages = list;
        this.expandedIds = snapshotStateSet;
        this.selectedIds = snapshotStateSet2;
        this.uiState = uIState;
        this.inner = suspendFunction2;
        this.resolver = chatRepository;
        this.analytics = actionHandler;
        this.scope = analyticsChatData;
        this.onA = function1;
        this.onB = function12;
        this.onC = function13;
        this.onD = function14;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to z.p_2 and appended as the last parameter; an argument of any
        // other type throws ClassCastException before buildTurnItems runs.
        return CHRPContentKt.buildTurnItems(messages, expandedIds, selectedIds, uiState, inner, resolver, analytics, scope, onA, onB, onC, onD, state, (z.p_2) obj);
    }
}
