/*
 * Function2 adapter that holds a modifier, color, size and changed value and, when invoked with a
 * Composer and an Integer, forwards them to invokeNativeIndeterminateLoadingIndicator$lambda$10.
 */
package com.quavivan.chat.ui.utils;

import b0.s_2;

import P.Composer;

import k8.Function2;

public final class ComposeUtilsAndroidFunction implements Function2 {
    public final long color;
    public final float size;
    public final s_2 modifier;
    public final int changed;

    public ComposeUtilsAndroidFunction(s_2 modifier, long color, float size, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The callee takes size before color, unlike the constructor; a non-Composer first
        // argument or non-Integer second argument throws ClassCastException, and a null second
        // argument throws on unboxing.
        return ComposeUtils_androidKt.invokeNativeIndeterminateLoadingIndicator$lambda$10(this.modifier, this.size, this.color, (Composer) obj, this.changed, ((Integer) obj2).intValue());
    }
}
