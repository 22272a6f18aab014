package app.ui.ripple;

import i0.O_2;

public final class RippleDefaults implements RippleTheme {

    public static final RippleDefaults INSTANCE = new RippleDefaults();

    @Override
    public final RippleAlpha rippleAlpha(P.m_2 composer, int i) {
        P.q_2 composerImpl = (P.q_2) composer;
        composerImpl.X(-1629816343);
        // Values above 0.5 select the pressed alpha set, otherwise the default set.
        RippleAlpha rippleAlpha = O_2.x(i0.w_2.b) > 0.5 ? RippleTokens.PressedRippleAlpha : RippleTokens.DefaultRippleAlpha;
        composerImpl.q(false);
        return rippleAlpha;
    }

    @Override
    public final long defaultColor_WaAFU9c(P.m_2 composer, int i) {
        P.q_2 composerImpl = (P.q_2) composer;
        composerImpl.X(2042140174);
        long j = i0.w_2.b;
        O_2.x(j);
        composerImpl.q(false);
        // Always returns the fixed color i0.w_2.b, whatever i holds.
        return j;
    }
}
