/*
 * Runs three no-argument navigation bodies on one captured target. Kinds 0 and 1 treat the target
 * as a BottomSheetNavigator, and any other kind casts it to o_2 to describe the current route.
 */
package com.quavivan.chat.ui.navigation;

import K1.o_2;

import kotlin.jvm.functions.Function0;

// Runs the navigation lambda body selected by kind.
public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BottomSheetNavigator$sheetInitializer$1.readFromNavigator((BottomSheetNavigator) this.target);
            case 1:
                return BottomSheetNavigator$sheetInitializer$1$1$1.observeNavigator((BottomSheetNavigator) this.target);
            // Any kind except 0 and 1 comes here. A target that is not an o_2 throws
            // ClassCastException.
            default:
                return YouNavigatorImpl.describeCurrentRoute((o_2) this.target);
        }
    }
}
