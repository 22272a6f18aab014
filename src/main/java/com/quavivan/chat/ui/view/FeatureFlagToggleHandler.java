/*
 * Wraps one FeatureFlagControl.Toggle and passes it, with the unboxed Boolean argument, to
 * onToggleChanged for branch 0 or setToggleState for any other branch.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class FeatureFlagToggleHandler implements k8.k_2 {
    public final int branch;
    public final FeatureFlagControl.Toggle state;

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        // The cast and unbox run for every branch, so the argument must be a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (branch) {
            case 0:
                return DebugViewKt$ToggleFeatureFlag$2.onToggleChanged(this.state, booleanValue);
            default:
                return DebugViewKt.setToggleState(this.state, booleanValue);
        }
    }

    public FeatureFlagToggleHandler(FeatureFlagControl.Toggle toggle, int branch) {
        this.branch = branch;
        this.state = toggle;
    }
}
