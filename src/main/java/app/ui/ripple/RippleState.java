/*
 * Concrete RippleBaseState that hands its flag, float and MutableState unchanged to the base.
 */
package app.ui.ripple;

import androidx.compose.runtime.MutableState;
public final class RippleState extends RippleBaseState {
    public RippleState(boolean z, float f, MutableState resourceItem) {
        super(z, f, resourceItem);
    }
}
