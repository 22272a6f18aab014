/*
 * Binds four float bounds and two g0_2 values, and on each four-argument invoke forwards them to
 * handleTransformGesture together with the caller's two c_2 values and two Floats.
 */
package com.quavivan.chat.ui.component.image;

import P.g0_2;

import h0.c_2;

import k8.p_2;

public final class ImageViewTransformer implements p_2 {
    public final float maxX;
    public final float maxY;
    public final float minX;
    public final float minY;
    public final g0_2 offsetState;
    public final g0_2 scaleState;

    /**
     * The arguments map in order to minX, minY, maxX and maxY, then to offsetState and scaleState.
     */
    public ImageViewTransformer(float f, float f2, float f3, float f4, g0_2 mutableState, g0_2 mutableState2) {
        this.minX = f;
        this.minY = f2;
        this.maxX = f3;
        this.maxY = f4;
        this.offsetState = mutableState;
        this.scaleState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj3 and obj4 are unboxed, so a null in either throws NullPointerException.
        return ImageViewContainerKt$ImageViewContainer$1$1$1.handleTransformGesture(this.minX, this.minY, this.maxX, this.maxY, this.offsetState, this.scaleState, (c_2) obj, (c_2) obj2, ((Float) obj3).floatValue(), ((Float) obj4).floatValue());
    }
}
