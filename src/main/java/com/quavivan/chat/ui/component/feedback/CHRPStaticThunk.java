/*
 * Lets one class stand for ten fixed no-argument actions that capture no values, chosen by the
 * variant passed to the constructor. Each call returns whatever the selected function returns.
 */
package com.quavivan.chat.ui.component.feedback;

import kotlin.jvm.functions.Function0;

public final class CHRPStaticThunk implements Function0 {
    public final int variant;

    public CHRPStaticThunk(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CHRPHeaderKt$CHRPHeader$2$1$5.returnUnitAction();
            case 1:
                return CHRPActionBarKt.agentLabelNoOp();
            case 2:
                return CHRPHeaderKt.doNothing();
            case 3:
                return CHRPHeaderV4Kt.emptyActionB();
            case 4:
                return CHRPHeaderV4Kt.emptyActionA();
            case 5:
                return CHRPHeaderV4Kt.emptyActionC();
            case 6:
                return CHRPNestedWorkflowKt.defaultWorkflowClick();
            case 7:
                return CHRPNestedWorkflowKt.defaultWorkflowDismiss();
            case 8:
                return CHRPNestedWorkflowKt.defaultWorkflowExpand();
            // Any variant outside 0 to 8, including negative values, falls through to
            // CitationKt.doNothing.
            default:
                return CitationKt.doNothing();
        }
    }
}
