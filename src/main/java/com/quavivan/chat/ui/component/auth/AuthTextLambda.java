/*
 * Replays either authErrorText (kind 0) or authLabel (any other kind) with the same stored scope,
 * modifier, text and two ints, followed by the Composer and Integer passed to invoke.
 */
package com.quavivan.chat.ui.component.auth;

import P.Composer;

import b0.Modifier;

import k8.Function2;

import y.B_2;

public final class AuthTextLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final B_2 rowScope;
    public final Modifier modifier;
    public final String text;
    public final int changed;
    public final int changedFlags;

    /**
     * kind is not validated: 1, 2 and -1 all select authLabel, so only 0 reaches authErrorText.
     */
    public AuthTextLambda(B_2 rowScope, Modifier modifier, String text, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.rowScope = rowScope;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null.
                int changedValue = (Integer) obj2;
                return AuthErrorTextKt.authErrorText(this.rowScope, this.modifier, this.text, this.changed, this.changedFlags, composer, changedValue);
            default:
                Composer composer2 = (Composer) obj;
                int changedValue2 = (Integer) obj2;
                return AuthLabelKt.authLabel(this.rowScope, this.modifier, this.text, this.changed, this.changedFlags, composer2, changedValue2);
        }
    }
}
