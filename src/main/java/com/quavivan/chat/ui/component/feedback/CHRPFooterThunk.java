/*
 * Holds up to three captured objects and, on each no-argument call, passes them to one of five
 * handlers chosen by variant. Two constructors fix both the variant and the argument types, at 3
 * and 4. The third takes the variant as a parameter and is the only way to get 0, 1 or 2. With it,
 * the caller must supply objects whose types match that branch's casts.
 */
package com.quavivan.chat.ui.component.feedback;

import actions.ActionHandler;

import analytics.events.AnalyticsChatData;

import app.chat.model.ChatEntry;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import header.HeaderItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CHRPFooterThunk implements Function0 {
    public final int variant;
    public final Object state;
    public final Object first;
    public final Object second;

    /**
     * The first parameter is stored in state, and the variant-3 branch passes state first to
     * isSmartAgentReady.
     */
    public CHRPFooterThunk(P.g0_2 state, P.g0_2 first, P.g0_2 second) {
        this.variant = 3;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    public CHRPFooterThunk(CHRPViewModel viewModel, P.g0_2 state, Function1 callback) {
        this.variant = 4;
        this.first = viewModel;
        this.state = state;
        this.second = callback;
    }

    /**
     * A mismatched object type is not caught here. It shows up only as a ClassCastException when
     * invoke runs.
     */
    public CHRPFooterThunk(Object first, Object second, Object state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CHRPHeaderKt$CHRPHeader$2$1$5$2.onHeaderItemClick((HeaderItem) this.first, (ChatEntry) this.second, (P.g0_2) this.state);
            case 1:
                return ClarifyingQuestionsKt$ClarifyingQuestions$1$1$3$2.onBackClicked((ActionHandler) this.first, (AnalyticsChatData) this.second, (P.g0_2) this.state);
            case 2:
                return CHRPContentKt.onScrollToBottomClicked((Function0) this.first, (A8.c_2) this.second, (z.v_2) this.state);
            case 3:
                return CHRPFooterKt.isSmartAgentReady((P.g0_2) this.state, (P.g0_2) this.first, (P.g0_2) this.second);
            // Every variant outside 0 to 3, not only 4, ends up in onMicClicked.
            default:
                return CHRPFooterKt.onMicClicked((CHRPViewModel) this.first, (P.g0_2) this.state, (Function1) this.second);
        }
    }
}
