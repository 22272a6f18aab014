/*
 * Holds one captured value and a branch number. The one-argument invoke casts both the captured
 * value and the argument according to branch, forwards them to one of six targets, and returns
 * that target's result.
 */
package com.quavivan.chat.ui.view;

import P.h1_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import java.util.List;

// Shared callback adapter; branch selects which target runs.
public final class DebugDispatchFunction implements k8.k_2 {
    public final int branch;
    public final Object state;

    @Override
    public final Object invoke(Object obj) {
        // Branches 0, 3 and 4 unbox a Boolean argument, so a null argument there throws
        // NullPointerException. Branches 1 and 5 expect a z.p_2, and branch 2 expects a String.
        switch (this.branch) {
            case 0:
                return DebugViewKt$DebugView$5.updateFlag((app.preferences.C_2) this.state, ((Boolean) obj).booleanValue());
            case 1:
                return SearchViewKt$SearchView$1$2$1.buildResults((h1_2) this.state, (z.p_2) obj);
            case 2:
                return CHRPViewKt.onQueryChanged((CHRPViewModel) this.state, (String) obj);
            case 3:
                return DebugViewKt.toggleDropdownExpanded((FeatureFlagControl.Dropdown) this.state, ((Boolean) obj).booleanValue());
            case 4:
                return DebugViewKt.setFreeformEnabled((FeatureFlagControl.Freeform) this.state, ((Boolean) obj).booleanValue());
            default:
                return DebugViewKt.buildFlagList((List) this.state, (z.p_2) obj);
        }
    }

    /**
     * Branch comes first here, unlike most of the sibling adapters, where it is the last
     * parameter.
     */
    public DebugDispatchFunction(int branch, Object state) {
        this.branch = branch;
        this.state = state;
    }
}
