/*
 * No-argument callback over two captured k8.a_2 actions. Selectors 0, 1 and 2 call
 * runBothActionsB, runBothActionsC and runBothActionsA in CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2, and
 * any other value calls CHRPViewContentKt.invokeBothCallbacks. Every branch passes first before
 * second.
 */
package com.quavivan.chat.ui.component.feedback;

public final class CHRPPairThunk implements k8.a_2 {
    public final int selector;
    public final k8.a_2 first;
    public final k8.a_2 second;

    public CHRPPairThunk(k8.a_2 first, k8.a_2 second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.runBothActionsB(this.first, this.second);
            case 1:
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.runBothActionsC(this.first, this.second);
            case 2:
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6$2.runBothActionsA(this.first, this.second);
            default:
                return CHRPViewContentKt.invokeBothCallbacks(this.first, this.second);
        }
    }
}
