/*
 * Captures a CHRPViewModel, an ActionHandler, AnalyticsChatData and two further values, then
 * forwards all five unchanged and in the same order to one of two handlers when invoked with no
 * arguments.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatHomeThunk implements k8.a_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final actions.ActionHandler arg2;
    public final AnalyticsChatData arg3;
    public final v8.B_2 arg4;
    public final k8.k_2 arg5;

    public ChatHomeThunk(CHRPViewModel arg1, actions.ActionHandler arg2, AnalyticsChatData arg3, v8.B_2 arg4, k8.k_2 arg5, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke() {
        // 0 routes to the CHRPView connection check that shows a sheet. Every other selector
        // routes to the home screen's onNewChatClick handler, so both paths take the same five
        // values.
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.checkConnectionAndShowSheet$lambda$329$lambda$328(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5);
            default:
                return HomeViewKt$HomeView$7$1.onNewChatClick$lambda$8$lambda$7(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5);
        }
    }
}
