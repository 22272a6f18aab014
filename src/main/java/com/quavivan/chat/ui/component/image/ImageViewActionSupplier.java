/*
 * A callback with no state other than kind, whose invoke() returns the result of one of four
 * no-argument helpers: three from ImageViewActionBarKt and one from ImageViewTopBarKt.
 */
package com.quavivan.chat.ui.component.image;

import k8.a_2;

public final class ImageViewActionSupplier implements a_2 {
    public final int kind;

    public ImageViewActionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ImageViewActionBarKt.emptyActionBarHandler();
            case 1:
                return ImageViewActionBarKt.emptyActionBarSecondHandler();
            case 2:
                return ImageViewActionBarKt.emptyActionButtonHandler();
            // Kind 3, and any value outside 0–2, ends up at noOp.
            default:
                return ImageViewTopBarKt.noOp();
        }
    }
}
