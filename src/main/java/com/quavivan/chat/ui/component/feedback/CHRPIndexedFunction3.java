/*
 * Three-argument callback that forwards its arguments, together with a captured target, to one of
 * two functions. The target is cast to k8.o_2 for selector 0 and to Z.w_2 for any other value.
 */
package com.quavivan.chat.ui.component.feedback;

public final class CHRPIndexedFunction3 implements k8.o_2 {
    public final int selector;
    public final Object target;

    public CHRPIndexedFunction3(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int selector = this.selector;
        Integer first = (Integer) p1;
        Integer second = (Integer) p2;
        // Only the third argument is unboxed, so a null there throws NullPointerException while
        // null first or second values pass through as Integer.
        int third = (Integer) p3;
        switch (selector) {
            case 0:
                return CHRPNestedWorkflowKt.renderNestedWorkflowPair((k8.o_2) this.target, first, second, third);
            default:
                return CHRPTurnContentKt.updateTurnContent((Z.w_2) this.target, first, second, third);
        }
    }
}
