/*
 * Receives a ScrollDirection through a one-argument invoke and forwards it, after a captured
 * callback and P.g0_2 value, to a scroll handler. Which 0 picks the CHRPView$10 direction-changed
 * handler and any other value onChatScrolled.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.utils.ScrollDirection;

public final class ScrollDirectionHandler implements k8.k_2 {
    public final int which;

    public final k8.a_2 arg1;
    public final P.g0_2 arg2;

    public ScrollDirectionHandler(k8.a_2 arg1, P.g0_2 arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.onScrollDirectionChanged$lambda$299$lambda$298(this.arg1, this.arg2, (ScrollDirection) arg1);
            default:
                return CHRPViewKt.onChatScrolled$lambda$86(this.arg1, this.arg2, (ScrollDirection) arg1);
        }
    }
}
