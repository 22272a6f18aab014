/*
 * One-argument callback with two unrelated branches: a checkbox change in a clarifying question,
 * and placing a child in a nested workflow sub-step. Each branch reads owner, target and index as
 * different types.
 */
package com.quavivan.chat.ui.component.feedback;

public final class ChrpSwitchFunction implements k8.k_2 {
    public final Object owner;
    public final Object target;
    public final int index;
    public final int selector;

    /**
     * Parameters come in the order (index, selector, owner, target); the assignment order below
     * has no effect.
     */
    public ChrpSwitchFunction(int i, int i2, Object obj, Object obj2) {
        owner = obj;
        index = i;
        target = obj2;
        selector = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        Object onCheckChanged;
        k8.k_2 function1;
        int i2 = index;
        Object obj3 = target;
        if (i != 0) {
            // The argument is unboxed as Boolean here, so a null argument throws
            // NullPointerException.
            boolean checked = (Boolean) obj;
            Z.w_2 selectionState = (Z.w_2) owner;
            function1 = (k8.k_2) obj3;
            onCheckChanged = ClarifyingQuestionsKt$SelectionQuestion$2$1$2$1.onCheckChanged(selectionState, i2, function1, checked);
        } else {
            // With selector 0, the argument itself is cast to x0.T_2 and passed last, after owner,
            // index and target.
            onCheckChanged = CHRPNestedWorkflowKt$SubStep$1$2$1.placeChild((x0.U_2) owner, i2, (x0.K_2) obj3, (x0.T_2) obj);
        }
        return onCheckChanged;
    }
}
