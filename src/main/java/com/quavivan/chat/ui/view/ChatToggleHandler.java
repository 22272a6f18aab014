/*
 * Turns a one-argument call carrying a Boolean into a starred-state update. It forwards a captured
 * CHRPViewModel, ActionHandler and AnalyticsChatData together with the unboxed flag. Which 0 picks
 * the CHRPView$10 handler and any other value the onStarredChanged one.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatToggleHandler implements k8.k_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final actions.ActionHandler arg2;
    public final AnalyticsChatData arg3;

    public ChatToggleHandler(CHRPViewModel arg1, actions.ActionHandler arg2, AnalyticsChatData arg3, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (which) {
            case 0:
                // Unboxing makes a null argument throw NullPointerException and a non-Boolean
                // throw ClassCastException before either handler runs.
                return CHRPViewKt$CHRPView$10.updateStarred$lambda$313$lambda$312$lambda$311$lambda$310(this.arg1, this.arg2, this.arg3, ((Boolean) arg1).booleanValue());
            default:
                return CHRPViewKt.onStarredChanged$lambda$233$lambda$232(this.arg1, this.arg2, this.arg3, ((Boolean) arg1).booleanValue());
        }
    }
}
