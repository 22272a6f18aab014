/*
 * Singleton holding the fade and shimmer animation specs for placeholders, each created on first
 * read. Each Lazy wraps a ProviderSupplier, 9 for fade and 10 for shimmer, whose invoke calls the
 * matching create method, which in turn calls the private builder; the public getters cast
 * getValue to I_2.
 */
package com.quavivan.chat.ui.utils;

import X7.Lazy;

import app.chat.util.c_2;

import s.I_2;
import s.f_2;

public final class PlaceholderDefaults {

    private static final Lazy fadeAnimationSpec = c_2.F(new ProviderSupplier(9));
    public static final PlaceholderDefaults INSTANCE = new PlaceholderDefaults();

    private static final Lazy shimmerAnimationSpec = c_2.F(new ProviderSupplier(10));
    public static final int $stable = 8;

    private PlaceholderDefaults() {
    }

    // Called by ProviderSupplier when the lazy values are first read.
    public static I_2 createShimmerAnimationSpec() {
        return shimmerAnimationSpec_delegate$lambda$1();
    }

    public static I_2 createFadeAnimationSpec() {
        return fadeAnimationSpec_delegate$lambda$0();
    }

    private static final I_2 fadeAnimationSpec_delegate$lambda$0() {
        // Fade and shimmer specs differ only in the first argument to m, 600 versus 1700, and the
        // second argument to h, 2 versus 1.
        return f_2.h(f_2.m(600, 200, null, 4), 2, 0L, 4);
    }

    public final I_2 getFadeAnimationSpec() {
        return (I_2) fadeAnimationSpec.getValue();
    }

    public final I_2 getShimmerAnimationSpec() {
        return (I_2) shimmerAnimationSpec.getValue();
    }

    private static final I_2 shimmerAnimationSpec_delegate$lambda$1() {
        return f_2.h(f_2.m(1700, 200, null, 4), 1, 0L, 4);
    }
}
