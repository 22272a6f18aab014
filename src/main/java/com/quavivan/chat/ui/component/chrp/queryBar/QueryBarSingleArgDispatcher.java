/*
 * A one-argument function with no state: kind 0 casts the argument to r.l_2 for the mic content
 * transform, and any other kind casts it to i0.C_2 for the tooltip's graphics layer flip.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import k8.Function1;

public final class QueryBarSingleArgDispatcher implements Function1 {
    public final int kind;

    public QueryBarSingleArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2$3.micContentTransform((r.l_2) obj);
            default:
                return QueryBarV2TooltipKt.graphicsLayerFlip((i0.C_2) obj);
        }
    }
}
