package com.quavivan.chat.ui.view;

import java.util.List;

public final class WorkflowStepDetailFunction implements k8.n_2 {
    public final int arg1;
    public final b0.s_2 arg2;
    public final int arg3;
    public final List arg4;
    public final int arg5;

    // Arguments arrive as (int, int, int, modifier, list) and are stored by role.
    public WorkflowStepDetailFunction(int arg1, int arg2, int arg3, b0.s_2 arg4, List arg5) {
        this.arg1 = arg1;
        this.arg2 = arg4;
        this.arg3 = arg2;
        this.arg4 = arg5;
        this.arg5 = arg3;
    }

    /**
     * For constructor input (a, b, c, m, list), the call becomes recomposeStepDetailView(m, a,
     * list, b, c, p1, key), with both call arguments last.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer, because it is unboxed to int before the
        // call and null throws NullPointerException.
        int currentCompositeKeyHash = ((Integer) p2).intValue();
        return WorkflowStepDetailViewKt.recomposeStepDetailView(this.arg2, this.arg1, this.arg4, this.arg3, this.arg5, (P.m_2) p1, currentCompositeKeyHash);
    }
}
