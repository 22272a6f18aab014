/*
 * Defers building a flow view until a Context is available: the seven values captured at
 * construction are handed to createFlowView with that Context appended last, and invoke returns
 * createFlowView's result unchanged.
 */
package com.quavivan.chat.ui.component.auth;

import android.content.Context;

import A8.c_2;

import app.auth2.s_2;

import E6.b_2;

import k8.Function0;
import k8.Function1;

public final class AuthPlatformContentLambda implements Function1 {

    public final boolean enabled;
    public final s_2 modifier;
    public final b_2 theme;
    public final c_2 state;
    public final Function0 onLoad;
    public final Function0 onError;
    public final Function0 onDismiss;

    public AuthPlatformContentLambda(boolean enabled, s_2 modifier, b_2 theme, c_2 state, Function0 onLoad, Function0 onError, Function0 onDismiss) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.theme = theme;
        this.state = state;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Context; anything else fails here with ClassCastException before
        // createFlowView is reached.
        Context context = (Context) o;
        return DescopeAuthViewPlatformContent_androidKt.createFlowView(
                this.enabled, this.modifier, this.theme, this.state, this.onLoad, this.onError, this.onDismiss, context
        );
    }
}
