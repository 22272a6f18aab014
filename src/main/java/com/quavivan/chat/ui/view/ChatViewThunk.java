/*
 * Captures a CHRPViewModel and a v8.B_2 value and dispatches a no-argument invoke to one of four
 * CHRPViewKt handlers for delete and retry actions. The view model is always passed first.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class ChatViewThunk implements k8.a_2 {
    public final int which;

    public final CHRPViewModel arg1;
    public final v8.B_2 arg2;

    public ChatViewThunk(CHRPViewModel arg1, v8.B_2 arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Takes the same two values in the opposite order but stores them in the same fields. Either
     * constructor therefore yields identical state for a given selector.
     */
    public ChatViewThunk(v8.B_2 arg1, CHRPViewModel arg2, int which) {
        this.which = which;
        this.arg1 = arg2;
        this.arg2 = arg1;
    }

    @Override
    public final Object invoke() {
        // Selectors 3 and above, and negatives, all fall to the delete-dialog action handler.
        switch (which) {
            case 0:
                return CHRPViewKt.launchCheckedDelete$lambda$120$lambda$119$lambda$118(this.arg1, this.arg2);
            case 1:
                return CHRPViewKt.onRetryRequested$lambda$116(this.arg1, this.arg2);
            case 2:
                return CHRPViewKt.launchDeleteRequest$lambda$205$lambda$204(this.arg1, this.arg2);
            default:
                return CHRPViewKt.launchDeleteDialogAction$lambda$202$lambda$201(this.arg1, this.arg2);
        }
    }
}
