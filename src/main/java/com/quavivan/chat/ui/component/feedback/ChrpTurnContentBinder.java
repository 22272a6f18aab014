/*
 * Two-argument callback that captures everything updateAnswer needs for one Answer. That is the
 * modifier, the UI state, an enabled flag, a k8.n_2, nine callbacks (four k8.k_2, one k8.o_2 and
 * four k8.a_2) and three ints. It forwards them together with the call arguments. It has no
 * branching, so it only needs to stay in step with updateAnswer's parameter order.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.Answer;

import P.m_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChrpTurnContentBinder implements k8.n_2 {
    public final b0.s_2 modifier;
    public final Answer turn;
    public final CHRPViewModel.UIState uiState;
    /**
     * isEnabled is fixed at construction, and every field is final, so changing it needs a new
     * instance.
     */
    public final boolean isEnabled;
    public final k8.n_2 inner;
    public final k8.k_2 onAction;
    public final k8.k_2 onCopy;
    /**
     * onRetry is the only k8.o_2 here; every other callback is a k8.k_2 or a k8.a_2.
     */
    public final k8.o_2 onRetry;
    public final k8.k_2 onFeedback;
    public final k8.a_2 onOpen;
    public final k8.a_2 onDismiss;
    public final k8.a_2 onExpand;
    public final k8.a_2 onCollapse;
    public final k8.k_2 onSubmit;
    public final int flags;
    public final int paramA;
    public final int paramB;

    public ChrpTurnContentBinder(b0.s_2 modifier, Answer answer, CHRPViewModel.UIState uIState, boolean z, k8.n_2 suspendFunction2, k8.k_2 function1, k8.k_2 function12, k8.o_2 function3, k8.k_2 function13, k8.a_2 function0, k8.a_2 function02, k8.a_2 function03, k8.a_2 function04, k8.k_2 function14, int i, int i2, int i3) {
        super();
        this.modifier = modifier;
        this.turn = answer;
        this.uiState = uIState;
        this.isEnabled = z;
        this.inner = suspendFunction2;
        this.onAction = function1;
        this.onCopy = function12;
        this.onRetry = function3;
        this.onFeedback = function13;
        this.onOpen = function0;
        this.onDismiss = function02;
        this.onExpand = function03;
        this.onCollapse = function04;
        this.onSubmit = function14;
        this.flags = i;
        this.paramA = i2;
        this.paramB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first call argument is cast to m_2 and the second is unboxed from Integer, and both
        // are appended after paramB.
        return CHRPTurnContentKt.updateAnswer(
                modifier, turn, uiState, isEnabled, inner,
                onAction, onCopy, onRetry, onFeedback, onOpen,
                onDismiss, onExpand, onCollapse, onSubmit,
                flags, paramA, paramB,
                (m_2) obj, ((Integer) obj2).intValue()
        );
    }
}
