/*
 * Singleton RippleTheme in which both answers depend on i0.w_2.b: rippleAlpha chooses the pressed
 * token set when O_2.x of it exceeds 0.5, else the default set, and defaultColor returns that
 * value itself; each runs inside its own replace group.
 */
package app.ui.ripple;

import i0.O_2;

public final class RippleDefaults implements RippleTheme {

    public static final RippleDefaults INSTANCE = new RippleDefaults();

    @Override
    public final RippleAlpha rippleAlpha(androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startReplaceGroup(-1629816343);
        // The comparison is strict, so a result of exactly 0.5 yields the default set.
        RippleAlpha rippleAlpha = O_2.x(i0.w_2.b) > 0.5 ? RippleTokens.PressedRippleAlpha : RippleTokens.DefaultRippleAlpha;
        composerImpl.endReplaceGroup();
        return rippleAlpha;
    }

    @Override
    public final long defaultColor_WaAFU9c(androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startReplaceGroup(2042140174);
        long j = i0.w_2.b;
        O_2.x(j);
        composerImpl.endReplaceGroup();
        return j;
    }
}
