/*
 * Packs three untyped captured values and a branch number so that one no-argument class can stand
 * in for twelve UI actions across the debug, home, agents, CHRP, sources and workflow views.
 * invoke casts the slots to the types the chosen target needs and returns its result. The three
 * constructors differ only in the parameter order and static types they accept. Each one stores
 * into the same three fields, so the constructor chosen affects dispatch only through which values
 * land in which slot.
 */
package com.quavivan.chat.ui.view;

import A0.n1_2;

import M5.J2_2;

import P.h1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import app.chat2.c0_2;

// Shared callback adapter; branch selects which target runs and how the captured slots are cast.
public final class DebugActionSupplier implements k8.a_2 {
    public final int branch;
    public final Object state;
    public final Object stateArg;
    public final Object stateFlow;

    /**
     * Used where the second value is a P.g0_2, which is stored in stateArg.
     */
    public DebugActionSupplier(Object state, P.g0_2 stateArg, Object stateFlow, int branch) {
        this.branch = branch;
        this.state = state;
        this.stateArg = stateArg;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 10 each pick one target; any other value, including 11 or a negative
        // number, runs submitStep.
        switch (this.branch) {
            case 0:
                return DebugViewKt$DropdownFeatureFlag$2$1$4.selectOption((FeatureFlagControl.Dropdown) this.state, (String) this.stateFlow, (P.g0_2) this.stateArg);
            case 1:
                return DebugViewKt$FreeformFeatureFlag$2.onSubmit((FeatureFlagControl.Freeform) this.state, (P.g0_2) this.stateArg, (P.g0_2) this.stateFlow);
            case 2:
                return HomeViewKt$HomeView$7$1$1$4.launchUploadAction((v8.B_2) this.state, (k8.o_2) this.stateFlow, (CHRPViewModel) this.stateArg);
            case 3:
                return HomeViewKt$HomeView$7$1$1$4.onSend((CHRPViewModel) this.state, (h1_2) this.stateFlow, (k8.k_2) this.stateArg);
            case 4:
                // Here stateArg is passed first and the h1_2 comes from state, which matches the
                // constructor that takes stateArg as its first parameter.
                return AgentsViewKt.shouldShowEmptyState((P.g0_2) this.stateArg, (h1_2) this.state, (P.g0_2) this.stateFlow);
            case 5:
                return CHRPViewKt.handleBackPress((k8.a_2) this.state, (CHRPViewModel) this.stateFlow, (P.g0_2) this.stateArg);
            case 6:
                return CHRPViewKt.onAgentSelected((CHRPViewModel) this.state, (c0_2) this.stateFlow, (k8.a_2) this.stateArg);
            case 7:
                return CHRPViewKt.getTitleColor((n1_2) this.state, (k8.a_2) this.stateFlow, (h1_2) this.stateArg);
            case 8:
                // All three slots are cast to P.g0_2 and passed in the order stateArg, state,
                // stateFlow, not in field order.
                return CHRPViewKt.isSubmitAllowed((P.g0_2) this.stateArg, (P.g0_2) this.state, (P.g0_2) this.stateFlow);
            case 9:
                return SourcesBottomSheetViewKt.openSourceLink((Q6.h_2) this.state, (J2_2) this.stateFlow, (h6.a_2) this.stateArg);
            case 10:
                return WorkflowStepDetailViewKt.navigateToStep((A8.c_2) this.state, (YouNavigator) this.stateFlow, (h6.a_2) this.stateArg);
            default:
                return WorkflowStepDetailViewKt.submitStep((A8.c_2) this.state, (P.g0_2) this.stateArg, (CHRPViewModel) this.stateFlow);
        }
    }

    /**
     * Takes stateArg first and requires an h1_2 for state, which suits branch 4.
     */
    public DebugActionSupplier(P.g0_2 stateArg, h1_2 state, P.g0_2 stateFlow, int branch) {
        this.branch = branch;
        this.stateArg = stateArg;
        this.state = state;
        this.stateFlow = stateFlow;
    }

    /**
     * Fully untyped form. The second argument goes to stateFlow and the third to stateArg, the
     * reverse of the first constructor's order.
     */
    public DebugActionSupplier(Object state, Object stateFlow, Object stateArg, int branch) {
        this.branch = branch;
        this.state = state;
        this.stateFlow = stateFlow;
        this.stateArg = stateArg;
    }
}
