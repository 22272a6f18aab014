/*
 * Adapts a one-argument call carrying query text into a query-changed handler call, passing along
 * a captured CHRPViewModel and callback. Which 0 selects the CHRPView$10 variant and any other
 * value the CHRPViewKt one.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatStringHandler implements k8.k_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final k8.k_2 arg2;

    public ChatStringHandler(CHRPViewModel arg1, k8.k_2 arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (which) {
            case 0:
                // A non-String argument throws ClassCastException, while null passes through to
                // the handler.
                return CHRPViewKt$CHRPView$10.onQueryChanged$lambda$272$lambda$271(this.arg1, this.arg2, (String) arg1);
            default:
                return CHRPViewKt.onQueryChanged$lambda$25$lambda$24(this.arg1, this.arg2, (String) arg1);
        }
    }
}
