/*
 * Adapts one no-argument callback for the scroll-to-bottom button or for one of three header
 * actions, and returns the chosen helper's result. Kind picks the helper, and kinds 3 and above
 * all reach invokeMenuAction.
 */
package com.quavivan.chat.ui.component.feedback;

import kotlin.jvm.functions.Function0;

public final class CHRPHeaderAction implements Function0 {

    public final int kind;

    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ScrollToBottomButtonKt$ScrollToBottomButton$1$3.scrollToBottomClick(this.callback);
            case 1:
                return CHRPHeaderV4Kt.invokeCallbackAction(this.callback);
            case 2:
                return CHRPHeaderV4Kt.invokeActionLambda(this.callback);
            default:
                return CHRPHeaderV4Kt.invokeMenuAction(this.callback);
        }
    }

    public CHRPHeaderAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

}
