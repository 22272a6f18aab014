/*
 * Bundles a callback, an ActionHandler and AnalyticsChatData with a selector, so that one
 * no-argument invoke can run either of two CHRPView handlers. All three values are passed on in
 * the order they were captured.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

public final class ChatActionThunk implements k8.a_2 {
    public final int which;

    public final k8.a_2 arg1;
    public final actions.ActionHandler arg2;
    public final AnalyticsChatData arg3;

    public ChatActionThunk(k8.a_2 arg1, actions.ActionHandler arg2, AnalyticsChatData arg3, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        // 0 picks the submitQuery handler. Any other value, such as 1 or -1, falls to the
        // feedback-dismissed handler, so an unexpected selector never fails.
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.submitQuery$lambda$214$lambda$213$lambda$212(this.arg1, this.arg2, this.arg3);
            default:
                return CHRPViewKt.onFeedbackDismissed$lambda$113(this.arg1, this.arg2, this.arg3);
        }
    }
}
