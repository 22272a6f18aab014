package app.ui.ripple;

import P.g0_2;

/**
 * Adds nothing to RippleBaseState; all arguments pass straight through.
 */
public final class RippleState extends RippleBaseState {
    public RippleState(boolean z, float f, g0_2 resourceItem) {
        super(z, f, resourceItem);
    }
}
