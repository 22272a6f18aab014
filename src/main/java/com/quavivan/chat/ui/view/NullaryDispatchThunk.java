/*
 * Holds only a selector and, on a no-argument invoke, returns the result of one of nine
 * parameterless functions spread across the auth, workflow, CHRP, home and sidebar views. No other
 * state is captured, so instances with the same selector behave alike.
 */
package com.quavivan.chat.ui.view;

public final class NullaryDispatchThunk implements k8.a_2 {
    public final int which;

    public NullaryDispatchThunk(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        // Values 8 and above, and any negative value, reach the default shareCancelledMessage
        // function.
        switch (which) {
            case 0:
                return AuthViewKt$AuthView$3.pagerErrorMessage$lambda$4();
            case 1:
                return WorkflowStepDetailViewKt$WorkflowDetailText$1$2$1$1$3.AnnotatedLinkStringResource$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1();
            case 2:
                return AuthViewKt.pagerPageCount$lambda$2();
            case 3:
                return CHRPViewKt.doNothing$lambda$24();
            case 4:
                return HomePage.createSerializer$_anonymous_();
            case 5:
                return HomeTab.createSerializer$_anonymous_();
            case 6:
                return HomeViewKt.getHomePageCount$lambda$4();
            case 7:
                return SidebarThreadActionsViewKt.shareCancelledNotice$lambda$13();
            default:
                return SidebarThreadActionsViewKt.shareCancelledMessage$lambda$11();
        }
    }
}
