/*
 * Stateless Function0 that maps a variant number to one of twelve no-argument calls, so one class
 * can serve as many different suppliers; PlaceholderDefaults builds its lazy specs with variants 9
 * and 10.
 */
package com.quavivan.chat.ui.utils;

import k8.Function0;

public final class ProviderSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public ProviderSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 give forced update messages, 2, 4 and 7 focus messages, 5 and 6 focus checks, 3
        // the empty action and 8 the default alert action; 11 and any value outside 0 to 10,
        // negatives included, fall to unitValue, so an unknown variant raises no error.
        switch (this.variant) {
            case 0:
                return ComposeUtils_androidKt$checkForForcedUpdate$1$1$1.getOutdatedVersionMessage$lambda$2();
            case 1:
                return ComposeUtils_androidKt$checkForForcedUpdate$1$1$1.getForcedUpdateRedirectMessage$lambda$5();
            case 2:
                return FocusManagementKt$HandleGlobalFocusEvents$2$1$1.handledEventMessage();
            case 3:
                return ComposeUtilsKt.emptyAction$lambda$2();
            case 4:
                return FocusManagementKt.registeredMessage();
            case 5:
                return FocusManagementKt.returnTrue();
            case 6:
                return FocusManagementKt.isFocusManagerEnabled$lambda$3();
            case 7:
                return FocusManagementKt$rememberFocusManager$2$1$focusManager$1.focusRequestedMessage();
            case 8:
                return NativeAlertAction.defaultAction();
            case 9:
                return PlaceholderDefaults.createFadeAnimationSpec();
            case 10:
                return PlaceholderDefaults.createShimmerAnimationSpec();
            default:
                return UIUtils_androidKt.unitValue$lambda$0();
        }
    }
}
