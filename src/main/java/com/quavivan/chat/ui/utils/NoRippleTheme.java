/*
 * Singleton RippleTheme that turns ripples off: rippleAlpha returns zero alpha in all four slots,
 * and defaultColor returns the fixed color w_2.d regardless of $changed.
 */
package com.quavivan.chat.ui.utils;

import M.RippleAlpha;
import M.RippleTheme;

import P.Composer;
import P.ComposerImpl;

import i0.w_2;

public final class NoRippleTheme implements RippleTheme {
    public static final int $stable = 0;
    public static final NoRippleTheme INSTANCE = new NoRippleTheme();

    private NoRippleTheme() {
    }

    @Override
    public long defaultColor_WaAFU9c(Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // W with a fixed key and q(false) bracket each method body; both methods keep this
        // pairing.
        composerImpl.W(-1659007281);
        int index = w_2.i;
        long color = w_2.d;
        composerImpl.q(false);
        return color;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.W(-1514208492);
        RippleAlpha rippleAlpha = new RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f);
        composerImpl.q(false);
        return rippleAlpha;
    }
}
