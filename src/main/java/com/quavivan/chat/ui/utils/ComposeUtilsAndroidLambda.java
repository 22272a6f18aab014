/*
 * One Function1 class serves two box-shadow lambdas: variant picks the target, and both receive
 * the same six captured shadow values in the same order, followed by the invoke argument.
 */
package com.quavivan.chat.ui.utils;

import i0.V_2;

import k8.Function1;

public final class ComposeUtilsAndroidLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final long color;
    public final V_2 shape;
    public final float blurRadius;
    public final float spreadRadius;
    public final boolean inset;
    public final long offset;

    public ComposeUtilsAndroidLambda(boolean inset, long color, float blurRadius, float spreadRadius, V_2 shape, long offset, int variant) {
        this.variant = variant;
        this.inset = inset;
        this.color = color;
        this.blurRadius = blurRadius;
        this.spreadRadius = spreadRadius;
        this.shape = shape;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects invokeBoxShadowWithCache with an f0.d_2 argument; every other variant,
        // negative ones included, goes to invokeBoxShadowDraw and casts the argument to k0.d_2, so
        // the argument type must match the variant.
        switch (this.variant) {
            case 0:
                return ComposeUtils_androidKt.invokeBoxShadowWithCache$lambda$6(this.inset, this.color, this.blurRadius, this.spreadRadius, this.shape, this.offset, (f0.d_2) obj);
            default:
                return ComposeUtils_androidKt.invokeBoxShadowDraw$lambda$3(this.inset, this.color, this.blurRadius, this.spreadRadius, this.shape, this.offset, (k0.d_2) obj);
        }
    }
}
