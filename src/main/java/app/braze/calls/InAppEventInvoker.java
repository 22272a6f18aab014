/*
 * Keeps an InAppMessageEvent and a selector, and on invoke passes the event to Braze.p for kind 0
 * or Braze.l0 for any other kind, returning that result.
 */
package app.braze.calls;

/**
 * Generic invoker for InApp-event Braze static methods.
 */
public final class InAppEventInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final com.braze.events.InAppMessageEvent event;

    public InAppEventInvoker(final com.braze.events.InAppMessageEvent event, final int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.p(event);
            default:
                return com.braze.Braze.l0(event);
        }
    }
}
