/*
 * Stateless Function1 whose variant picks one of four targets: the offscreen or hidden layer
 * configurators, the navigation continuation handler, or
 * RelativePopupPositionProvider.ignorePosition.
 */
package com.quavivan.chat.ui.utils;

import U0.h_2;

import com.quavivan.chat.data.model.navigation.Navigation;

import i0.C_2;

import k8.Function1;

public final class ComposeUtilsDispatch implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public ComposeUtilsDispatch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to its own type, so a mismatched argument throws
        // ClassCastException; 3 and any value outside 0 to 2 reach the default.
        switch (this.variant) {
            case 0:
                return ComposeUtilsKt.configureOffscreenLayer$lambda$1((C_2) obj);
            case 1:
                return ComposeUtilsKt.configureHiddenLayer$lambda$2((C_2) obj);
            case 2:
                return ComposeUtils_androidKt.continueNavigationHandler$lambda$2((Navigation.ActionOrDestination) obj);
            default:
                return RelativePopupPositionProvider.ignorePosition((h_2) obj);
        }
    }
}
