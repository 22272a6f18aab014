/*
 * Captures a CHRPViewModel, an ActionHandler, AnalyticsChatData and a callback. On a no-argument
 * invoke it forwards all four in order to one of two handlers.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatSupplierThunk implements k8.a_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final actions.ActionHandler arg2;
    public final AnalyticsChatData arg3;
    public final k8.a_2 arg4;

    public ChatSupplierThunk(CHRPViewModel arg1, actions.ActionHandler arg2, AnalyticsChatData arg3, k8.a_2 arg4, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke() {
        // 0 goes to the CHRPView$10 startNewChat handler. Any other selector, such as 1, runs
        // onRetryConnection instead with the same four values.
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.startNewChat$lambda$274(this.arg1, this.arg2, this.arg3, this.arg4);
            default:
                return CHRPViewKt.onRetryConnection$lambda$99(this.arg1, this.arg2, this.arg3, this.arg4);
        }
    }
}
