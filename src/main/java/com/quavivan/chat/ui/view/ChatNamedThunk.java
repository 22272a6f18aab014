/*
 * Captures a CHRPViewModel, a String and a callback. When invoked with no arguments it hands all
 * three, in order, to the CHRPView submitQuery handler when which is 0, or to a home view handler
 * for any other selector.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatNamedThunk implements k8.a_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final String arg2;
    public final k8.a_2 arg3;

    public ChatNamedThunk(CHRPViewModel arg1, String arg2, k8.a_2 arg3, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.submitQuery$lambda$214(this.arg1, this.arg2, this.arg3);
            default:
                return HomeViewKt$HomeView$7$4$1$1.invoke$lambda$5$lambda$4$lambda$3(this.arg1, this.arg2, this.arg3);
        }
    }
}
