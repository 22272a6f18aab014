/*
 * Zero-argument callback that binds the message list, three Z.w_2 values, the view model, a
 * callback, the analytics handler and scope, and two P.g0_2 values. When invoked it calls
 * onSelectionConfirmed with them in field order. It has no logic of its own, so any change to that
 * function's parameter list must be mirrored in both the constructor and invoke.
 */
package com.quavivan.chat.ui.component.feedback;

import action.ActionHandler;

import analytics.events.AnalyticsChatData;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

public final class ChrpClarifyingThunk implements k8.a_2 {
    public final List messages;
    public final Z.w_2 first;
    public final Z.w_2 second;
    public final Z.w_2 third;
    public final CHRPViewModel viewModel;
    public final k8.k_2 callback;
    public final ActionHandler analytics;
    public final AnalyticsChatData scope;
    public final P.g0_2 stateA;
    public final P.g0_2 stateB;

    public ChrpClarifyingThunk(List list, Z.w_2 selectionState, Z.w_2 selectionState2, Z.w_2 selectionState3, CHRPViewModel chrpViewModel, k8.k_2 function1, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, P.g0_2 mutableState, P.g0_2 mutableState2) {
        super();
        this.messages = list;
        this.first = selectionState;
        this.second = selectionState2;
        this.third = selectionState3;
        this.viewModel = chrpViewModel;
        this.callback = function1;
        this.analytics = actionHandler;
        this.scope = analyticsChatData;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Whatever onSelectionConfirmed returns goes straight back to the caller; nothing is
        // cached, so each invoke repeats the call with the same captured references.
        return ClarifyingQuestionsKt.onSelectionConfirmed(messages, first, second, third, viewModel, callback, analytics, scope, stateA, stateB);
    }
}
