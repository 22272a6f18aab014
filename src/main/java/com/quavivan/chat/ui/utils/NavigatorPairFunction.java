/*
 * Function2 that captures a YouNavigator and a changed value and, given a Composer and an Integer,
 * runs either the forced update check or the navigation request handler.
 */
package com.quavivan.chat.ui.utils;

import com.quavivan.chat.ui.navigation.YouNavigator;

import P.Composer;

import k8.Function2;

public final class NavigatorPairFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final YouNavigator navigator;
    public final int changed;

    public NavigatorPairFunction(YouNavigator navigator, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast and unboxed before the switch, so a wrong type or a null Integer
        // fails for either variant; 0 selects the forced update check and every other value the
        // navigation request handler.
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ComposeUtils_androidKt.invokeCheckForForcedUpdate$lambda$6(this.navigator, this.changed, composer, intValue);
            default:
                return ComposeUtils_androidKt.invokeHandleNavigationRequests$lambda$2(this.navigator, this.changed, composer, intValue);
        }
    }
}
