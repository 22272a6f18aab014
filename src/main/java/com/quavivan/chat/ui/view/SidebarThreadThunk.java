/*
 * Captures a CHRPViewModel and a P.g0_2 value and, on a no-argument invoke, forwards both to a
 * sidebar cancel handler. Which 0 selects onShareCancel and any other selector onDeleteCancel.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class SidebarThreadThunk implements k8.a_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final P.g0_2 arg2;

    public SidebarThreadThunk(CHRPViewModel arg1, P.g0_2 arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return SidebarThreadActionsViewKt.onShareCancel$lambda$18(this.arg1, this.arg2);
            default:
                return SidebarThreadActionsViewKt.onDeleteCancel$lambda$23(this.arg1, this.arg2);
        }
    }
}
