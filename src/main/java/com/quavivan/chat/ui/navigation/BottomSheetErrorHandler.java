/*
 * Adapts two BottomSheetNavigator completion callbacks to Function1. The constructor captures the
 * navigator and a selector. invoke passes the navigator and its argument, cast to Throwable, to
 * the chosen handler.
 */
package com.quavivan.chat.ui.navigation;

import kotlin.jvm.functions.Function1;

// Completion handlers of the bottom sheet navigator, selected by kind.
public final class BottomSheetErrorHandler implements Function1 {
    public final int kind;
    public final BottomSheetNavigator navigator;

    public BottomSheetErrorHandler(BottomSheetNavigator bottomSheetNavigator, int i) {
        this.kind = i;
        this.navigator = bottomSheetNavigator;
    }

    @Override
    public final Object invoke(Object th) {
        switch (this.kind) {
            case 0:
                return BottomSheetNavigator$sheetInitializer$1$2$1.onCompletion(this.navigator, (Throwable) th);
            // Every kind except 0 ends here. A null argument passes the Throwable cast unchanged,
            // and any other non-Throwable type throws ClassCastException.
            default:
                return BottomSheetNavigator.onJobCompletion(this.navigator, (Throwable) th);
        }
    }
}
