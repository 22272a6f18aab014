/*
 * Adapts three composables, a text field, an agents list item and a debug view, into Compose
 * content functions of a Composer and a boxed change-flag integer. The fields icon, label,
 * trailingContent and action hold different types depending on kind. Each constructor fixes kind
 * and stores its typed arguments in those fields, and invoke casts them back. The modifier, text,
 * enabled flag and the two trailing ints keep one type across all three kinds.
 */
package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import b0.s_2;

import I0.f_2;

import app.helpers.BannerIcon;

import k8.o_2;

import com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents.AskOurAgentsItemKt;
import com.quavivan.chat.ui.view.DebugViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CHRPTextFieldComposable implements Function2 {

    public final int kind;

    public final s_2 modifier;

    public final Object icon;

    public final String text;

    public final boolean enabled;

    public final Object trailingContent;

    /**
     * Declared as CharSequence so it can hold both the String labels and the f_2 label; storing an
     * f_2 here only compiles because f_2 is a CharSequence.
     */
    public final CharSequence label;

    public final Object action;

    public final int top;

    public final int bottom;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0:
                // Kind 0: icon and trailingContent both hold a Function1, and label is read back
                // as a String.
                return YouTextFieldKt.callYouTextField(this.modifier, this.text, (Function1) this.icon, this.enabled, (String) this.label, (Function1) trailingContent, (o_2) this.action, this.top, this.bottom, ((Composer) $composer), ((Integer) $changed).intValue());
            case 1:
                // Kind 1: action holds a boxed Float, so the item receives null if the constructor
                // was given null.
                return AskOurAgentsItemKt.askOurAgentsItemRecompose(this.modifier, this.text, (f_2) this.label, (BannerIcon) this.icon, this.enabled, (Function0) trailingContent, (Float) this.action, this.top, this.bottom, ((Composer) $composer), ((Integer) $changed).intValue());
            default:
                // Kind 2: trailingContent holds a String rather than a function, and icon holds
                // the Function1.
                return DebugViewKt.debugViewRecompose(this.modifier, this.text, (String) this.label, (String) trailingContent, this.enabled, (Function1) this.icon, (o_2) this.action, this.top, this.bottom, ((Composer) $composer), ((Integer) $changed).intValue());
        }
    }

    /**
     * The BannerIcon and f_2 signature selects kind 1.
     */
    public CHRPTextFieldComposable(s_2 modifier, String text, f_2 label, BannerIcon icon, boolean enabled, Function0 trailingContent, Float action, int top, int bottom) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.trailingContent = trailingContent;
        this.action = action;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The signature with String label and String trailingContent selects kind 2.
     */
    public CHRPTextFieldComposable(s_2 modifier, String text, String label, String trailingContent, boolean enabled, Function1 icon, o_2 action, int top, int bottom) {
        this.kind = 2;
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.icon = icon;
        this.action = action;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * A Function1 icon with a String label selects kind 0. This constructor and the kind-2 one
     * differ in their parameter types from the third to the seventh position, which is how
     * overload resolution tells them apart.
     */
    public CHRPTextFieldComposable(s_2 modifier, String text, Function1 icon, boolean enabled, String label, Function1 trailingContent, o_2 action, int top, int bottom) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.enabled = enabled;
        this.label = label;
        this.trailingContent = trailingContent;
        this.action = action;
        this.top = top;
        this.bottom = bottom;
    }

}
