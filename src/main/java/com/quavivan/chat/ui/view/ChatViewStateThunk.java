/*
 * Holds a callback and a CHRPViewModel and, on a no-argument invoke, passes both in that order to
 * a promotion click handler. Which 0 selects the CHRPView$10 one and any other value the
 * promotional banner one.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatViewStateThunk implements k8.a_2 {
    public final int which;

    public final k8.a_2 arg1;
    public final CHRPViewModel arg2;

    public ChatViewStateThunk(k8.a_2 arg1, CHRPViewModel arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.onPromotionClick$lambda$333$lambda$332(this.arg1, this.arg2);
            default:
                return CHRPViewKt.onPromotionalBannerClick$lambda$106(this.arg1, this.arg2);
        }
    }
}
