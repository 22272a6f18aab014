/*
 * Builds options for the navigate call when kind is 0, and for replaceAndPopUntilRoot otherwise.
 * The captured YouNavigatorImpl and the incoming V_2 are passed to the chosen builder.
 */
package com.quavivan.chat.ui.navigation;

import K1.V_2;

import kotlin.jvm.functions.Function1;

// Builds navigation options for the call selected by kind.
public final class YouNavigatorHandler implements Function1 {
    public final int kind;
    public final YouNavigatorImpl navigator;

    public YouNavigatorHandler(YouNavigatorImpl youNavigatorImpl, int i) {
        this.kind = i;
        this.navigator = youNavigatorImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return YouNavigatorImpl$navigate$1.buildNavigationOptions(this.navigator, (V_2) obj);
            // Every kind except 0 builds pop options. The argument must be a V_2, or the cast
            // throws ClassCastException.
            default:
                return YouNavigatorImpl$replaceAndPopUntilRoot$1.buildPopOptions(this.navigator, (V_2) obj);
        }
    }
}
