/*
 * Dispatches one-argument navigation callbacks by the kind set at construction. Kinds 0 and 1 take
 * h0_2 and call YouNavigatorImpl helpers. Kinds 2 to 9 and 11 to 14 take l_2 and return
 * transitions from AppNavigationHostKt, and kind 10 takes N_2. Kinds 15 to 18 take an Integer and
 * return a slide offset. Any other kind takes a Navigation.ActionOrDestination.
 */
package com.quavivan.chat.ui.navigation;

import K1.N_2;
import K1.h0_2;

import com.quavivan.chat.data.model.navigation.Navigation;

import kotlin.jvm.functions.Function1;

import r.l_2;

// Runs the navigation and transition lambda body selected by kind.
public final class NavigationActionHandler implements Function1 {
    /**
     * The argument's runtime type must match kind. A mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final int kind;

    public NavigationActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return YouNavigatorImpl$navigate$1.markDrawerOpened((h0_2) obj);
            case 1:
                return YouNavigatorImpl$replaceAndPopUntilRoot$1.markDrawerDismissed((h0_2) obj);
            case 2:
                return AppNavigationHostKt.homeEnterTransition((l_2) obj);
            case 3:
                return AppNavigationHostKt.enterFromRightStack((l_2) obj);
            case 4:
                return AppNavigationHostKt.exitToLeft((l_2) obj);
            case 5:
                return AppNavigationHostKt.enterFromLeftStack((l_2) obj);
            case 6:
                return AppNavigationHostKt.exitToRightStack((l_2) obj);
            case 7:
                return AppNavigationHostKt.popExitToRight((l_2) obj);
            case 8:
                return AppNavigationHostKt.enterFixedSlide((l_2) obj);
            case 9:
                return AppNavigationHostKt.popExitToLeft((l_2) obj);
            case 10:
                return AppNavigationHostKt.addDestinations((N_2) obj);
            case 11:
                return AppNavigationHostKt.enterFromRight((l_2) obj);
            case 12:
                return AppNavigationHostKt.exitToLeftStack((l_2) obj);
            case 13:
                return AppNavigationHostKt.enterFromLeft((l_2) obj);
            case 14:
                return AppNavigationHostKt.exitToRight((l_2) obj);
            case 15:
                // Kinds 15 to 18 unbox the argument and return the offset boxed again. Kinds 15
                // and 16 return it unchanged, while 17 and 18 negate it. For a width of 300, kinds
                // 15 and 16 give 300 and kinds 17 and 18 give -300.
                return NavigationAnimationsKt.slideInFromRightOffset(((Integer) obj).intValue());
            case 16:
                return NavigationAnimationsKt.slideOutToRightOffset(((Integer) obj).intValue());
            case 17:
                return NavigationAnimationsKt.slideOutToLeftOffset(((Integer) obj).intValue());
            case 18:
                return NavigationAnimationsKt.slideInFromLeftOffset(((Integer) obj).intValue());
            // Negative kinds and any kind above 18 end here.
            default:
                return YouNavigatorImpl.alwaysContinue((Navigation.ActionOrDestination) obj);
        }
    }
}
