/*
 * Wraps a single callback and passes it to one of two handlers on invoke. Which 0 goes to the
 * nested submitQuery step, and any other value goes to the dialog-dismissed handler.
 */
package com.quavivan.chat.ui.view;

public final class ChatNestedThunk implements k8.a_2 {
    public final int which;

    public final k8.a_2 arg1;

    public ChatNestedThunk(int which, k8.a_2 arg1) {
        this.which = which;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.submitQuery$lambda$214$lambda$213(this.arg1);
            default:
                return CHRPViewKt.onDialogDismissed$lambda$100(this.arg1);
        }
    }
}
