/*
 * Binds a YouNavigatorImpl to one of two close callbacks, chosen by kind. Kind 0 returns the
 * drawer state flow. Any other kind returns the sheet value flow from the same navigator.
 */
package com.quavivan.chat.ui.navigation;

import kotlin.jvm.functions.Function0;

// Runs the drawer or sheet close lambda body selected by kind.
public final class YouNavigatorCloseHandler implements Function0 {
    public final int kind;
    public final YouNavigatorImpl navigator;

    public YouNavigatorCloseHandler(YouNavigatorImpl youNavigatorImpl, int i) {
        this.kind = i;
        this.navigator = youNavigatorImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouNavigatorImpl$handleDrawerClosed$1.drawerStateFlow(this.navigator);
            default:
                return YouNavigatorImpl$handleSheetClosed$1.sheetValueFlow(this.navigator);
        }
    }
}
