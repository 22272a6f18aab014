/*
 * Forwards one incoming argument, together with a captured ActionHandler and AnalyticsChatData, to
 * one of two select-text handlers. The selector also decides which type the argument is cast to.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

public final class SelectTextCallback implements k8.k_2 {
    public final int which;

    public final actions.ActionHandler arg1;
    public final AnalyticsChatData arg2;

    public SelectTextCallback(actions.ActionHandler arg1, AnalyticsChatData arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1) {
        // 0 casts the argument to P.K_2 for the clipboard listener effect. Any other value casts
        // it to String for onTextCopied, so passing the wrong kind throws ClassCastException.
        switch (which) {
            case 0:
                return SelectTextViewKt.clipboardListenerEffect$lambda$2(this.arg1, this.arg2, (P.K_2) arg1);
            default:
                return SelectTextViewKt.onTextCopied$lambda$3(this.arg1, this.arg2, (String) arg1);
        }
    }
}
