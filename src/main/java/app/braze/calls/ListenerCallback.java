/*
 * Holds a lifecycle listener and, on invoke, hands it to one of two static methods of the
 * listener's own class. Selector 0 chooses one method and every other value the second, and the
 * callee's result is returned.
 */
package app.braze.calls;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class ListenerCallback implements Function0 {
    public final int selector;
    public final BrazeActivityLifecycleCallbackListener listener;

    public ListenerCallback(BrazeActivityLifecycleCallbackListener listener, int i) {
        this.selector = i;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeActivityLifecycleCallbackListener.f(this.listener);
            default:
            return BrazeActivityLifecycleCallbackListener.h(this.listener);
        }
    }
}
