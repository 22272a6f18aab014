/*
 * Holds a k8.k_2 and forwards it with the single argument either to a home-view text handler, with
 * the argument cast to O0.B_2, or to a workflow-detail handler, with the argument cast to String.
 */
package com.quavivan.chat.ui.view;

// Shared callback adapter; branch selects which target runs.
public final class WorkflowTextFunction implements k8.k_2 {
    public final int branch;
    public final k8.k_2 state;

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return HomeViewKt$HomeView$7$1$1$4.onTextChanged(this.state, (O0.B_2) obj);
            default:
                // This target takes the argument before the captured function, the reverse of the
                // other branch's order.
                return WorkflowStepDetailViewKt$WorkflowDetailText$1$2$1$1$3.onValueChanged((String) obj, this.state);
        }
    }

    public WorkflowTextFunction(k8.k_2 function, int branch) {
        this.branch = branch;
        this.state = function;
    }
}
