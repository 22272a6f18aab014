/*
 * Two-argument callback that carries twenty-two captured values for updateCHRPTurnContent and
 * forwards them with the two call arguments. Among them are a GroupedChatTurn, the UI state, a
 * title, a User, eight k8.k_2 callbacks, a k8.o_2, a k8.n_2, flags, and several other ints and
 * booleans.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.GroupedChatTurn;

import P.m_2;

import auth.User;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChrpTurnContentLambda implements k8.n_2 {
    public final b0.s_2 modifier;
    /**
     * navigator stores the GroupedChatTurn passed second, and turn stores the User passed sixth.
     */
    public final GroupedChatTurn navigator;
    public final CHRPViewModel.UIState uiState;
    public final boolean isEnabled;
    public final String title;
    public final User turn;
    public final k8.n_2 inner;
    public final k8.k_2 onAction;
    public final k8.k_2 onCopy;
    public final k8.o_2 onRetry;
    public final k8.k_2 onFeedback;
    public final k8.k_2 onOpen;
    public final k8.k_2 onDismiss;
    public final k8.k_2 onExpand;
    public final k8.k_2 onCollapse;
    public final int flags;
    public final int count;
    /**
     * showDetails and onSubmit come after flags and count but before the three trailing ints, both
     * in the constructor and in the call to updateCHRPTurnContent.
     */
    public final boolean showDetails;
    public final k8.k_2 onSubmit;
    public final int paramA;
    public final int paramB;
    public final int paramC;

    public ChrpTurnContentLambda(b0.s_2 modifier, GroupedChatTurn groupedChatTurn, CHRPViewModel.UIState uIState, boolean z, String str, User user, k8.n_2 suspendFunction2, k8.k_2 function1, k8.k_2 function12, k8.o_2 function3, k8.k_2 function13, k8.k_2 function14, k8.k_2 function15, k8.k_2 function16, k8.k_2 function17, int i, int i2, boolean z2, k8.k_2 function18, int i3, int i4, int i5) {
        super();
        this.modifier = modifier;
        this.navigator = groupedChatTurn;
        this.uiState = uIState;
        this.isEnabled = z;
        this.title = str;
        this.turn = user;
        this.inner = suspendFunction2;
        this.onAction = function1;
        this.onCopy = function12;
        this.onRetry = function3;
        this.onFeedback = function13;
        this.onOpen = function14;
        this.onDismiss = function15;
        this.onExpand = function16;
        this.onCollapse = function17;
        this.flags = i;
        this.count = i2;
        this.showDetails = z2;
        this.onSubmit = function18;
        this.paramA = i3;
        this.paramB = i4;
        this.paramC = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values are passed in constructor order, and the call arguments follow paramC; the first
        // is cast to m_2 and the second unboxed from Integer.
        return CHRPTurnContentKt.updateCHRPTurnContent(
                modifier, navigator, uiState, isEnabled, title, turn, inner,
                onAction, onCopy, onRetry, onFeedback, onOpen, onDismiss,
                onExpand, onCollapse, flags, count, showDetails, onSubmit,
                paramA, paramB, paramC, (m_2) obj, ((Integer) obj2).intValue()
        );
    }
}
