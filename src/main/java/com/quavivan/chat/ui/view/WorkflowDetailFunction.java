/*
 * Captures seven values used to build the workflow step list. When invoked with one argument, it
 * casts that argument to z.p_2 and passes it last, after the seven captured values, to
 * populateStepList. No selector is kept, so every instance runs the same handler.
 */
package com.quavivan.chat.ui.view;

import java.util.List;

public final class WorkflowDetailFunction implements k8.k_2 {
    public final List arg1;
    public final int arg2;
    public final b0.s_2 arg3;
    public final repository.ChatRepository arg4;
    public final actions.ActionHandler arg5;
    public final k8.k_2 arg6;
    public final k8.a_2 arg7;

    public WorkflowDetailFunction(List arg1, int arg2, b0.s_2 arg3, repository.ChatRepository arg4, actions.ActionHandler arg5, k8.k_2 arg6, k8.a_2 arg7) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }

    @Override
    public final Object invoke(Object p1) {
        return WorkflowStepDetailViewKt.populateStepList$lambda$26$lambda$13(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, (z.p_2) p1);
    }
}
