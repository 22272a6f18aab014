/*
 * Wraps a single call to WelcomeBackKt.updateWelcomeBack as a Function2 of Composer and Integer.
 * It replays the User, the reset flag and the changed mask captured at construction, together with
 * the int from the second argument.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4;

import androidx.compose.runtime.Composer;

import auth.User;

import kotlin.jvm.functions.Function2;

// Lambda for the WelcomeBack composable

public final class WelcomeBackFunction implements Function2 {
    public final User user;
    public final boolean resetEmailCaptcha;
    public final int changed;

    /**
     * Takes $changed first, unlike the field order.
     */
    public WelcomeBackFunction(final int $changed, final User user, final boolean resetEmailCaptcha) {
        this.user = user;
        this.resetEmailCaptcha = resetEmailCaptcha;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final int n = (int) p1;
        final boolean resetEmailCaptcha = this.resetEmailCaptcha;
        final int changed = this.changed;
        return WelcomeBackKt.updateWelcomeBack(this.user, resetEmailCaptcha, changed, composer, n);
    }
}
