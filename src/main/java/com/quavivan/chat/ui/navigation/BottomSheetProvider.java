/*
 * Selects one of four argument-free BottomSheetNavigator factory bodies by the kind fixed at
 * construction. Nothing else is captured, so the result of each call depends only on kind.
 */
package com.quavivan.chat.ui.navigation;

import kotlin.jvm.functions.Function0;

// Runs the argument-free bottom sheet lambda body selected by kind.
public final class BottomSheetProvider implements Function0 {
    public final int kind;

    public BottomSheetProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BottomSheetNavigator$sheetInitializer$1$4$1.provideInitial();
            case 1:
                return BottomSheetNavigator$sheetInitializer$1$4$1.provideNext();
            case 2:
                return BottomSheetNavigator.provideDefault();
            // Kind 3, any larger value and any negative value all fall back to this provider.
            default:
                return BottomSheetNavigator.provideFallback();
        }
    }
}
