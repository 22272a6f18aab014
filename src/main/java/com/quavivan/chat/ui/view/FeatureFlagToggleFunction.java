/*
 * Holds an app.preferences.C_2 and a P.g0_2. Given a Boolean, it calls updateFlagEnabled for
 * branch 0, or updateFlagValue for any other branch, with both values and the unboxed flag.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class FeatureFlagToggleFunction implements k8.k_2 {
    public final int branch;
    public final app.preferences.C_2 flags;
    public final P.g0_2 stateFlow;

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        // The argument is unboxed before the switch, so a null argument throws
        // NullPointerException whichever branch is set.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (branch) {
            case 0:
                return DebugViewKt$DebugView$5.updateFlagEnabled(this.flags, this.stateFlow, booleanValue);
            default:
                return DebugViewKt$DebugView$5.updateFlagValue(this.flags, this.stateFlow, booleanValue);
        }
    }

    public FeatureFlagToggleFunction(app.preferences.C_2 flags, P.g0_2 stateFlow, int branch) {
        this.branch = branch;
        this.flags = flags;
        this.stateFlow = stateFlow;
    }
}
