/*
 * Wraps another Function0 and, on invoke, passes it unevaluated to one of four handlers chosen by
 * the selector; whether and when the delegate itself runs is up to that handler. Selectors other
 * than 0 to 2 reach the button-click handler.
 */
package app.braze.calls;

import com.braze.support.BrazeLogger;
import com.quavivan.chat.ui.component.button.SquareButtonKt;

import kotlin.jvm.functions.Function0;

public final class WrappedCallback implements Function0 {
    public final int selector;
    public final Function0 delegate;

    public WrappedCallback(int i, Function0 function0) {
        this.selector = i;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return com.braze.s_2.a(this.delegate);
            case 1:
            return com.braze.u_2.a(this.delegate);
            case 2:
            return BrazeLogger.b(this.delegate);
            default:
            return SquareButtonKt.runSquareButtonClick(this.delegate);
        }
    }
}
