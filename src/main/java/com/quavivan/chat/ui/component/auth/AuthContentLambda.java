/*
 * Holds the arguments of one of five composable calls and replays them on invoke, with kind
 * choosing the target: 0 renderAuthViewContent, 1 invokeAttachedFile, 2 submitButtonContent, 3
 * invokeImageViewActionButton, and any other value showOtpCodeEntryField. Each constructor fixes
 * kind and the meaning of the three Object fields, and invoke casts them back to the types that
 * case needs. A constructor paired with a kind whose types do not match therefore surfaces as a
 * ClassCastException only when invoke casts.
 */
package com.quavivan.chat.ui.component.auth;

import P.Composer;

import b0.Modifier;

import O5.b_2;

import com.quavivan.chat.ui.component.chrp.attachments.AttachedFileKt;
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.component.image.ImageViewActionBarKt;
import com.quavivan.chat.ui.view.LoginOTPViewKt;

import k8.Function0;
import k8.Function1;
import k8.Function2;

import n0.c_2;

public final class AuthContentLambda implements Function2 {

    // Selects which composable this lambda restarts; the Object fields are typed by it.
    public final int kind;
    /**
     * target is a Modifier in every case except kind 3, where it must be a c_2.
     */
    public final Object target;
    public final boolean enabled;
    /**
     * payload is a Function0 for kinds 0 to 3 and a String for the default case.
     */
    public final Object payload;
    /**
     * action is a Function0 for kind 0, a b_2 for 1, a Function1 for 2 and the default case, and a
     * String for 3.
     */
    public final Object action;
    public final int changed;
    public final int changedFlags;

    public AuthContentLambda(Modifier target, boolean enabled, Function0 payload, Function0 action, int changed, int changedFlags) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
        this.action = action;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }


    /**
     * Sets kind 4, which invoke reaches through default; this is the only constructor that stores
     * a String payload.
     */
    public AuthContentLambda(Modifier target, String payload, boolean enabled, Function1 action, int changed, int changedFlags) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * This is the only constructor that takes kind from its caller, so kinds 1 and 3 can be set
     * only here, because the others fix 0, 4 and 2. Its argument order is target, action, enabled,
     * payload, unlike the others. For example, n = 3 with a c_2 target and a String action matches
     * invokeImageViewActionButton.
     */
    public AuthContentLambda(Object target, Object action, boolean enabled, Function0 payload, int changed, int changedFlags, int n) {
        this.kind = n;
        this.target = target;
        this.action = action;
        this.enabled = enabled;
        this.payload = payload;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public AuthContentLambda(Modifier target, boolean enabled, Function1 action, Function0 payload, int changed, int changedFlags) {
        this.kind = 2;
        this.target = target;
        this.enabled = enabled;
        this.action = action;
        this.payload = payload;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changedValue = (Integer) o2;
        switch (kind) {
            case 0:
                return DescopeAuthViewContentKt.renderAuthViewContent((Modifier) target, this.enabled, (Function0) payload, (Function0) action, this.changed, this.changedFlags, composer, changedValue);

            case 1:
                return AttachedFileKt.invokeAttachedFile((Modifier) target, (b_2) action, this.enabled, (Function0) payload, this.changed, this.changedFlags, composer, changedValue);

            case 2:
                return QueryBarV2Kt.submitButtonContent((Modifier) target, this.enabled, (Function1) action, (Function0) payload, this.changed, this.changedFlags, composer, changedValue);

            case 3:
                return ImageViewActionBarKt.invokeImageViewActionButton((c_2) target, (String) action, this.enabled, (Function0) payload, this.changed, this.changedFlags, composer, changedValue);

            default:
                return LoginOTPViewKt.showOtpCodeEntryField((Modifier) target, (String) payload, this.enabled, (Function1) action, this.changed, this.changedFlags, composer, changedValue);
        }
    }
}
