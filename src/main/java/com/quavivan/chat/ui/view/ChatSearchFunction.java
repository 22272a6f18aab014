/*
 * Keeps three untyped slots and casts them by branch when the one-argument invoke runs. This lets
 * one class serve three callbacks: a freemium agent click taking an Integer, a history entry
 * render taking an S5.c_2, and a search text change taking a String.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.SearchViewModel;

// Shared callback adapter; branch selects which target runs.
public final class ChatSearchFunction implements k8.k_2 {
    public final int branch;
    public final Object state;
    public final Object stateRef;
    public final Object stateArg;

    /**
     * Typed constructor for the history-entry case. It fixes branch 1 so the stored slots match
     * the casts in that case.
     */
    public ChatSearchFunction(CHRPViewModel state, YouNavigator stateRef, k8.a_2 stateArg) {
        this.branch = 1;
        this.state = state;
        this.stateRef = stateRef;
        this.stateArg = stateArg;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts must match what the constructor stored for each branch; a mismatch shows up
        // only as a ClassCastException when invoke runs.
        switch (this.branch) {
            case 0:
                return FreemiumViewKt$FreemiumView$1.invokeSmartAgentClick((I0.f_2) this.state, (j6.s_2) this.stateArg, (YouNavigator) this.stateRef, ((Integer) obj).intValue());
            case 1:
                return ChatHistoryViewV4Kt.renderHistoryEntry((CHRPViewModel) this.state, (YouNavigator) this.stateRef, (k8.a_2) this.stateArg, (S5.c_2) obj);
            default:
                return SearchViewKt.onSearchTextChanged((y8.N_2) this.state, (SearchViewModel) this.stateArg, (P.g0_2) this.stateRef, (String) obj);
        }
    }

    /**
     * Generic constructor that takes stateArg before stateRef, so callers must order their values
     * the way the chosen branch casts them.
     */
    public ChatSearchFunction(Object state, Object stateArg, Object stateRef, int branch) {
        this.branch = branch;
        this.state = state;
        this.stateArg = stateArg;
        this.stateRef = stateRef;
    }
}
