/*
 * Function1 with one untyped target: variants 0 and 1 use it as a b_2 for the Dp animation
 * converter's fromVector and toVector, and every other variant uses it as the YouNavigator for
 * createNavigatorDisposable.
 */
package com.quavivan.chat.ui.utils;

import P.K_2;

import U0.b_2;
import U0.e_2;

import com.quavivan.chat.ui.navigation.YouNavigator;

import k8.Function1;

import s.p_2;

public final class NavigatorFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Object target;

    public NavigatorFunction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Target and argument are cast per case, so a target created for one variant throws
        // ClassCastException under another.
        switch (this.variant) {
            case 0:
                return DpAnimationConverterKt$dpAnimationConverter$1.fromVector((b_2) this.target, (p_2) obj);
            case 1:
                return DpAnimationConverterKt$dpAnimationConverter$1.toVector((b_2) this.target, (e_2) obj);
            default:
                return ComposeUtils_androidKt.createNavigatorDisposable$lambda$22((YouNavigator) this.target, (K_2) obj);
        }
    }
}
