/*
 * Holds a shared animation spec and a composable helper that remembers one RippleState, rebuilt
 * only when the bounded flag or radius differs from the last composition.
 */
package app.ui.ripple;

import androidx.compose.runtime.MutableState;
import s.C_2;
import s.E0_2;

public abstract class RippleStyle {

    public static final E0_2 RippleAnimationSpec = new E0_2(15, C_2.c, 2);

    // Bits 1 and 2 of defaults mark the bounded flag and the radius as left at their defaults.
    public static final RippleState rememberRippleState(boolean z, float f, androidx.compose.runtime.Composer composer, int i, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startReplaceGroup(1635163520);
        if ((defaults & 1) != 0) {
            z = true;
        }
        if ((defaults & 2) != 0) {
            // With bit 2 set the passed radius is replaced by NaN; for example defaults 3 yields
            // bounded true and radius NaN whatever was passed.
            f = Float.NaN;
        }
        long color = i0.w_2.h;
        MutableState colorState = P.d_2.P(new i0.w_2(color), composerImpl);
        Boolean bounded = z;
        U0.e_2 radius = new U0.e_2(f);
        composerImpl.startReplaceGroup(511388516);
        boolean changed = composerImpl.changed(bounded) | composerImpl.changed(radius);
        Object remembered = composerImpl.rememberedValue();
        // Also taken on first composition, when nothing is remembered yet; otherwise the old state
        // is reused, keeping the colorState it was created with.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new RippleState(z, f, colorState);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        RippleState rippleState = (RippleState) remembered;
        composerImpl.endReplaceGroup();
        return rippleState;
    }
}
