/*
 * Dispatches four no-argument bottom sheet callbacks through one Function0 type. Two untyped
 * fields hold the captured values, and kind decides how invoke casts them. The constructor and
 * invoke must agree on which object goes in which field.
 */
package com.quavivan.chat.ui.navigation;

import P.g0_2;
import P.h1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v8.B_2;

// Runs the bottom sheet lambda body selected by kind.
public final class BottomSheetLambda implements Function0 {
    public final int kind;
    /**
     * Its type depends on kind. It is a BottomSheetNavigator for kinds 0 to 2, but a Function1
     * tab-click callback for any other kind.
     */
    public final Object navigator;
    public final Object argument;

    public BottomSheetLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.navigator = obj;
        this.argument = obj2;
    }

    /**
     * Sets kind to 2 and matches case 2, which reads argument as B_2 and navigator as
     * BottomSheetNavigator. The parameter order here is the reverse of the field order in the
     * general constructor.
     */
    public BottomSheetLambda(B_2 scope, BottomSheetNavigator bottomSheetNavigator) {
        this.kind = 2;
        this.argument = scope;
        this.navigator = bottomSheetNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BottomSheetNavigator$sheetInitializer$1.readWithState((BottomSheetNavigator) this.navigator, (g0_2) this.argument);
            case 1:
                return BottomSheetNavigator$sheetInitializer$1$2$1.readWithStateHolder((BottomSheetNavigator) this.navigator, (h1_2) this.argument);
            case 2:
                return BottomSheetNavigator$sheetInitializer$1$2$1.launchWithNavigator((B_2) this.argument, (BottomSheetNavigator) this.navigator);
            // Any kind outside 0 to 2 reads argument as a BottomTab and navigator as a Function1.
            // It passes both to BottomNavigationBarKt for the tab click.
            default:
                {
                    BottomTab tab = (BottomTab) this.argument;
                    return BottomNavigationBarKt.invokeBottomTabClick((Function1) this.navigator, tab);
                }
        }
    }
}
