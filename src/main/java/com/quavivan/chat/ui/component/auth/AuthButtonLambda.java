/*
 * Captures every argument of one authButton call so the call can be made again later: the
 * constructor stores them unchanged, and invoke replays them in the same order, followed by the
 * Composer and the int that invoke receives.
 */
package com.quavivan.chat.ui.component.auth;

import I0.N_2;

import P.Composer;

import b0.Modifier;

import i0.w_2;

import k8.Function0;
import k8.Function2;

public final class AuthButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final N_2 textStyle;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final boolean enabled;
    public final w_2 shape;
    public final Function0 onClick;
    /**
     * changed and changedFlags are saved from the first call and passed back as they are; they are
     * separate from the int given to invoke, which goes last.
     */
    public final int changed;
    public final int changedFlags;

    public AuthButtonLambda(Modifier modifier, String text, N_2 textStyle, long backgroundColor, long contentColor, long borderColor, long disabledColor, boolean enabled, w_2 shape, Function0 onClick, int changed, int changedFlags) {

        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The unboxing cast throws NullPointerException if the second argument is null, and
        // ClassCastException if it is not an Integer.
        int changedValue = (Integer) obj2;
        return AuthButtonKt.authButton(
                this.modifier, this.text, this.textStyle, this.backgroundColor,
                this.contentColor, this.borderColor, this.disabledColor,
                this.enabled, this.shape, this.onClick, this.changed, this.changedFlags, composer, changedValue
        );
    }
}
