/*
 * Fixed tokens: the pressed set uses 0.16, 0.24, 0.08, 0.24 and the default set 0.08, 0.12, 0.04,
 * 0.12, plus an i1_2 wrapping RippleDefaultColor.INSTANCE.
 */
package app.ui.ripple;

import P.i1_2;

public abstract class RippleTokens {

    public static final RippleAlpha DefaultRippleAlpha;

    public static final i1_2 RippleTokensDefault = new i1_2(RippleDefaultColor.INSTANCE);

    public static final RippleAlpha PressedRippleAlpha;

    static {
        float f = 0.16f;
        float f2 = 0.24f;
        PressedRippleAlpha = new RippleAlpha(f, f2, 0.08f, f2);
        DefaultRippleAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    }
}
