/*
 * Pairs a ChatRepository with a string and, on a no-argument invoke, passes both to one handler.
 * Which 0 calls copyTextToClipboard, and any other value calls the force-update view's
 * handleUpdateLink.
 */
package com.quavivan.chat.ui.view;

public final class StringArgThunk implements k8.a_2 {
    public final int which;

    public final repository.ChatRepository arg1;
    public final String arg2;

    public StringArgThunk(repository.ChatRepository arg1, String arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return CHRPActionsViewKt.copyTextToClipboard$lambda$35$lambda$34(this.arg1, this.arg2);
            default:
                return ForceUpdateViewKt.handleUpdateLink$lambda$6(this.arg1, this.arg2);
        }
    }
}
