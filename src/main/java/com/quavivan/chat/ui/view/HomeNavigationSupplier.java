/*
 * Captures a YouNavigator, an h6.a_2 and an s0_2. On invoke it passes them, navigator first, to
 * the home view's onNewChatClicked for branch 0, or to the chat history view's onNewChatClicked
 * for any other branch.
 */
package com.quavivan.chat.ui.view;

import J5.s0_2;

import com.quavivan.chat.ui.navigation.YouNavigator;

// Shared callback adapter; branch selects which target runs.
public final class HomeNavigationSupplier implements k8.a_2 {
    public final int branch;
    public final h6.a_2 state;
    public final s0_2 stateArg;
    public final YouNavigator stateFlow;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return HomeViewKt$HomeView$7$1.onNewChatClicked(this.stateFlow, this.state, this.stateArg);
            default:
                return ChatHistoryViewKt.onNewChatClicked(this.stateFlow, this.state, this.stateArg);
        }
    }

    /**
     * The navigator is stored in stateFlow and the h6.a_2 in state, so the field names do not
     * reflect their contents.
     */
    public HomeNavigationSupplier(YouNavigator navigator, h6.a_2 state, s0_2 stateArg, int branch) {
        this.branch = branch;
        this.stateFlow = navigator;
        this.state = state;
        this.stateArg = stateArg;
    }
}
