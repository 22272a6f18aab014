/*
 * Captures an Intent and a Braze instance for a later call to Braze.F0 (kind 0) or Braze.N0 (any
 * other kind), passing them in intent-then-Braze order.
 */
package app.braze.calls;

import android.content.Intent;

import com.braze.Braze;

/**
 * Generic wrapper for Braze static methods of shape X(Intent, Braze)
 */
public final class IntentBrazeInvoker implements kotlin.jvm.functions.Function0 {

    /**
     * Only 0 is distinguished; all other values behave alike.
     */
    public final int kind;

    public final Intent intent;

    public final Braze braze;

    public IntentBrazeInvoker(final Intent intent, final Braze braze, final int kind) {
        this.kind = kind;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Braze.F0(intent, braze);
            default:
                return Braze.N0(intent, braze);
        }
    }
}
