/*
 * Captures a Braze instance and an in-app message event, then on invoke forwards both, Braze
 * first, to one of two Braze static calls picked by kind.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Generic wrapper for Braze static methods of shape X(Braze, InAppMessageEvent)
 */
public final class BrazeInAppEventInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Braze braze;

    public final com.braze.events.InAppMessageEvent event;

    public BrazeInAppEventInvoker(final Braze braze, final com.braze.events.InAppMessageEvent event, final int kind) {
        this.kind = kind;
        this.braze = braze;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.R0(braze, event);
            // Any kind but 0 ends up here, so only zero and non-zero are told apart.
            default:
                return com.braze.Braze.l1(braze, event);
        }
    }
}
