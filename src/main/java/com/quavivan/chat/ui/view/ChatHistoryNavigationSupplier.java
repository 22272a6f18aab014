/*
 * Captures a CHRPViewModel, a YouNavigator, an h6.a_2 and an s0_2. When invoked with no argument
 * it hands all four, in that order, to one of two onChatClicked targets: one in the home view and
 * one in the chat history view.
 */
package com.quavivan.chat.ui.view;

import J5.s0_2;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

// Shared callback adapter; branch selects which target runs.
public final class ChatHistoryNavigationSupplier implements k8.a_2 {
    public final int branch;
    public final h6.a_2 model;
    public final s0_2 sourceHandle;
    public final YouNavigator state;
    public final CHRPViewModel stateFlow;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return HomeViewKt$HomeView$7$1.onChatClicked(this.stateFlow, this.state, this.model, this.sourceHandle);
            default:
                return ChatHistoryViewKt.onChatClicked(this.stateFlow, this.state, this.model, this.sourceHandle);
        }
    }

    /**
     * Field names do not match their contents: the navigator is stored in state and the action
     * handler in model. Branch 0 selects the home target; any other value selects the chat history
     * target.
     */
    public ChatHistoryNavigationSupplier(CHRPViewModel model, YouNavigator navigator, h6.a_2 actionHandler, s0_2 sourceHandle, int branch) {
        this.branch = branch;
        this.stateFlow = model;
        this.state = navigator;
        this.model = actionHandler;
        this.sourceHandle = sourceHandle;
    }
}
