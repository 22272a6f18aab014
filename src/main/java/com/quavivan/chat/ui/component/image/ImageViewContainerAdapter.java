/*
 * Adapts a single argument to ImageViewContainerKt$ImageViewContainer$1.onImageError, casting it
 * to app.image.g_2 first; an argument of another type throws ClassCastException.
 */
package com.quavivan.chat.ui.component.image;

import app.image.g_2;

import k8.k_2;

public final class ImageViewContainerAdapter implements k_2 {
    @Override
    public final Object invoke(Object obj) {
        return ImageViewContainerKt$ImageViewContainer$1.onImageError((g_2) obj);
    }
}
