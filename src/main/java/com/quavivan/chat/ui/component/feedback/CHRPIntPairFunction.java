/*
 * Exposes three composables as two-argument Compose content functions that take a Composer and a
 * boxed change-flag integer. Kinds 0 and 1 draw a fixed PDF icon or the loader and return Unit.
 * Any other kind renders the icon for the captured index and returns whatever renderIcon gives.
 */
package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CHRPIntPairFunction implements Function2 {

    public final int kind;

    public final int index;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0:
                // The index is ignored for kinds 0 and 1.
                CHRPDefaultPDFIconKt.CHRPDefaultPDFIcon((Composer) $composer, ((Integer) $changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                CHRPLoaderKt.CHRPLoader((Composer) $composer, ((Integer) $changed).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                return CHRPPDFBannerKt.renderIcon(index, (Composer) $composer, ((Integer) $changed).intValue());
        }
    }

    public CHRPIntPairFunction(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

}
