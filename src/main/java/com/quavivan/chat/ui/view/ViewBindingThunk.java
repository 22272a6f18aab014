/*
 * Keeps four untyped slots and a selector and, on a no-argument invoke, casts the slots back to
 * the types one of ten handlers expects across the search, CHRP, chat history, home and sidebar
 * views. The general constructor stores arguments in slot order, so callers must already pass them
 * in the order the chosen case reads. The two typed constructors fix the selector at 8 and 7 and
 * arrange their inputs themselves.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

import P.h1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.SearchViewModel;

public final class ViewBindingThunk implements k8.a_2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int which;

    /**
     * This is the only constructor that takes a selector, so cases 0 to 6 and the default are
     * reachable only through it. For example, which 1 expects a YouNavigator, a GroupedChatTurn,
     * an ActionHandler and AnalyticsChatData, in that order.
     */
    public ViewBindingThunk(int which, Object arg1, Object arg2, Object arg3, Object arg4) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    // The first argument fills the last slot; case 8 passes it first again.
    public ViewBindingThunk(P.g0_2 arg4, P.g0_2 arg1, P.g0_2 arg2, P.g0_2 arg3) {
        this.which = 8;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes the selector at 7. The third argument goes to arg4 and the fourth to arg3, and case 7
     * reads them back in that swapped order, so the handler receives them as the caller passed
     * them.
     */
    public ViewBindingThunk(v8.B_2 arg1, B.e_2 arg2, P.g0_2 arg4, P.g0_2 arg3) {
        this.which = 7;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        // Each case relies on the slot types set up at construction, and a mismatch only surfaces
        // here as ClassCastException. Selector 9, and any value outside 0 to 8, reaches the
        // sidebar onShareClick handler.
        switch (which) {
            case 0:
                return SearchViewKt$SearchTextField$3.clearSearchText$lambda$4((g0.f_2) this.arg1, (SearchViewModel) this.arg2, (y8.N_2) this.arg3, (P.g0_2) this.arg4);
            case 1:
                return CHRPActionsViewKt.openSelectTextScreen$lambda$24((YouNavigator) this.arg1, (app.chat.model.GroupedChatTurn) this.arg2, (actions.ActionHandler) this.arg3, (AnalyticsChatData) this.arg4);
            case 2:
                return CHRPActionsViewKt.handleThumbsFeedback$lambda$21((app.chat.model.GroupedChatTurn) this.arg1, (feedback.ChatItem) this.arg2, (YouNavigator) this.arg3, (app.events.ChatActions) this.arg4);
            case 3:
                return CHRPViewKt.closeDrawer$lambda$22((v8.B_2) this.arg1, (YouNavigator) this.arg2, (actions.ActionHandler) this.arg3, (AnalyticsChatData) this.arg4);
            case 4:
                return CHRPViewKt.onNewChatClick$lambda$3((v8.B_2) this.arg1, (CHRPViewModel) this.arg2, (k8.a_2) this.arg3, (app.events.ChatActions) this.arg4);
            case 5:
                return CHRPViewKt.onShareClick$lambda$19((CHRPViewModel) this.arg1, (v8.B_2) this.arg2, (h1_2) this.arg3, (k8.n_2) this.arg4);
            case 6:
                return ChatHistoryViewV4Kt.onHistoryItemClick$lambda$31$lambda$18$lambda$17((YouNavigator) this.arg1, (actions.ActionHandler) this.arg2, (AnalyticsChatData) this.arg3, (P.g0_2) this.arg4);
            case 7:
                return HomeViewKt.onChatSelected$lambda$3((v8.B_2) this.arg1, (B.e_2) this.arg2, (P.g0_2) this.arg4, (P.g0_2) this.arg3);
            case 8:
                return HomeViewKt.shouldShowSearchBar$lambda$13((P.g0_2) this.arg4, (P.g0_2) this.arg1, (P.g0_2) this.arg2, (P.g0_2) this.arg3);
            default:
                return SidebarThreadActionsViewKt.onShareClick$lambda$6((CHRPViewModel) this.arg1, (chat.history.entry.HistoryEntry) this.arg2, (actions.ActionHandler) this.arg3, (AnalyticsChatData) this.arg4);
        }
    }
}
