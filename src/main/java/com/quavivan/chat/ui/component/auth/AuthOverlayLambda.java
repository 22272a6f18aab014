/*
 * Replays one of four composable calls that share one signature: a Modifier, an enabled flag, a
 * Function0 and the two saved ints. kind picks the target in invoke: 0 restarts the auth overlay,
 * 1 the image-loading error banner, 2 the choose-AI button, and any other value the in-app message
 * skip button. Only invoke reads the fields, and it passes them unchanged ahead of the Composer
 * and Integer it is given.
 */
package com.quavivan.chat.ui.component.auth;

import P.Composer;

import b0.Modifier;

import com.quavivan.chat.ui.component.feedback.CHRPFailedImageLoadingErrorBannerKt;
import com.quavivan.chat.ui.component.chrp.agentBar.ChooseAIButtonKt;
import com.quavivan.chat.ui.component.inappmessage.InAppMessageSkipButtonKt;

import k8.Function0;
import k8.Function2;

public final class AuthOverlayLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedFlags;

    /**
     * kind comes last here and is not range-checked; values outside 0 to 2, such as 3 or -1, all
     * fall through to the skip button.
     */
    public AuthOverlayLambda(Modifier modifier, boolean enabled, Function0 onClick, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Every case repeats the same two casts, so a null second argument throws
                // NullPointerException on unboxing, whatever kind is set.
                Composer composer = (Composer) obj;
                int changedValue = (Integer) obj2;
                return DescopeAuthOverlayKt.restartDescopeAuthOverlay(this.modifier, this.enabled, this.onClick, this.changed, this.changedFlags, composer, changedValue);

            case 1:
                Composer composer2 = (Composer) obj;
                int changedValue2 = (Integer) obj2;
                return CHRPFailedImageLoadingErrorBannerKt.renderCHRPFailedImageLoadingErrorBanner(this.modifier, this.enabled, this.onClick, this.changed, this.changedFlags, composer2, changedValue2);

            case 2:
                Composer composer3 = (Composer) obj;
                int changedValue3 = (Integer) obj2;
                return ChooseAIButtonKt.ChooseAIButtonEntry(this.modifier, this.enabled, this.onClick, this.changed, this.changedFlags, composer3, changedValue3);

            default:
                Composer composer4 = (Composer) obj;
                int changedValue4 = (Integer) obj2;
                return InAppMessageSkipButtonKt.skipButtonRestart(this.modifier, this.enabled, this.onClick, this.changed, this.changedFlags, composer4, changedValue4);
        }
    }
}
