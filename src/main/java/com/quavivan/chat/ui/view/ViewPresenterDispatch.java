/*
 * Wraps one P.g0_2 value and a selector, and on a no-argument invoke passes the value to one of
 * twenty single-parameter handlers across the CHRP, debug, agents, chat history, home and workflow
 * views. Every case takes the same single argument, so the selector alone decides the behavior.
 * Callers' selector numbers must stay in step with this case list.
 */
package com.quavivan.chat.ui.view;

public final class ViewPresenterDispatch implements k8.a_2 {
    public final int which;

    public final P.g0_2 arg1;

    public ViewPresenterDispatch(P.g0_2 arg1, int which) {
        this.which = which;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 9 reach two markScrolled handlers, one nested in CHRPView$10 and one
        // top-level, and cases 1 and 10 likewise pair two clearing handlers. Selector 19, and
        // anything outside 0 to 18, goes to decrementStepIndex rather than failing.
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.markScrolled$lambda$10(this.arg1);
            case 1:
                return CHRPViewKt$CHRPView$10.clearScrolled$lambda$13(this.arg1);
            case 2:
                return DebugViewKt$DebugView$5.updateDebugState(this.arg1);
            case 3:
                return DebugViewKt$DropdownFeatureFlag$2.openDropdown$lambda$5(this.arg1);
            case 4:
                return DebugViewKt$DropdownFeatureFlag$2.closeDropdown$lambda$8(this.arg1);
            case 5:
                return DebugViewKt$FreeformFeatureFlag$2.restoreInput$lambda$7(this.arg1);
            case 6:
                return AgentsViewKt.isSpecialState$lambda$5(this.arg1);
            case 7:
                return CHRPViewKt.isTitleEmpty$lambda$69(this.arg1);
            case 8:
                return CHRPViewKt.isLoginRequired$lambda$59(this.arg1);
            case 9:
                return CHRPViewKt.markScrolled$lambda$10(this.arg1);
            case 10:
                return CHRPViewKt.clearScrolledFlag$lambda$13(this.arg1);
            case 11:
                return CHRPViewKt.getFirstTurnQuestion$lambda$81(this.arg1);
            case 12:
                return CHRPViewKt.copyChatSources$lambda$116(this.arg1);
            case 13:
                return CHRPViewKt.collectQuestionParts$lambda$94(this.arg1);
            case 14:
                return ChatHistoryViewKt.checkSessionState$lambda$61(this.arg1);
            case 15:
                return ChatHistoryViewV4Kt.updateHistoryState(this.arg1);
            case 16:
                return HomeViewKt.isLoadedState$lambda$6(this.arg1);
            case 17:
                return HomeViewKt.isNotLoadedState$lambda$11(this.arg1);
            case 18:
                return WorkflowStepDetailViewKt.incrementStepIndex$lambda$20(this.arg1);
            default:
                return WorkflowStepDetailViewKt.decrementStepIndex$lambda$17(this.arg1);
        }
    }
}
