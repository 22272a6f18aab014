/*
 * Wraps one s.e_2 value and, on invoke, applies one of eight layer functions to it with the single
 * argument cast to i0.C_2. Selectors 0 through 6 go to the applyItemAlpha variants in
 * CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2, and any other value goes to CHRPHeaderV4Kt.applyAlphaToLayer.
 */
package com.quavivan.chat.ui.component.feedback;

public final class CHRPHeaderItemFunction1 implements k8.k_2 {
    public final int selector;
    public final s.e_2 item;

    public CHRPHeaderItemFunction1(s.e_2 item, int selector) {
        this.selector = selector;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p) {
        // Case numbers do not follow letter order: 0 runs B, 1 runs G, 2 runs D, 3 runs A, 4 runs
        // F, 5 runs C and 6 runs E. Renumbering or reordering the cases changes which function
        // existing callers reach.
        switch (this.selector) {
            case 0: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaB(this.item, layerScope);
            }
            case 1: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaG(this.item, layerScope);
            }
            case 2: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaD(this.item, layerScope);
            }
            case 3: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaA(this.item, layerScope);
            }
            case 4: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaF(this.item, layerScope);
            }
            case 5: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaC(this.item, layerScope);
            }
            case 6: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.applyItemAlphaE(this.item, layerScope);
            }
            default: {
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt.applyAlphaToLayer(this.item, layerScope);
            }
        }
    }
}
