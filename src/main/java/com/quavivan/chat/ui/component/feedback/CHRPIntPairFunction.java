package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that re-renders with a captured int. $changed must be a non-null Integer
 * because it is unboxed.
 */
public final class CHRPIntPairFunction implements Function2 {

    public final int kind;

    public final int index;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0:
                return CHRPDefaultPDFIconKt.renderCHRPDefaultPDFIcon(index, (Composer) $composer, ((Integer) $changed).intValue());
            case 1:
                return CHRPLoaderKt.renderCHRPLoader(index, (Composer) $composer, ((Integer) $changed).intValue());
            default:
                return CHRPPDFBannerKt.renderIcon(index, (Composer) $composer, ((Integer) $changed).intValue());
        }
    }

    /**
     * index comes before kind here, the reverse of the field order.
     */
    public CHRPIntPairFunction(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

}
