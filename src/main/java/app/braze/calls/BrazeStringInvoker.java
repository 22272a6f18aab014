/*
 * Stores a Braze instance and a string so that one of two Braze static calls, taking them in that
 * order, runs when the Kotlin no-argument function is invoked.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Generic wrapper for Braze static methods of shape X(Braze, String)
 */
public final class BrazeStringInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Braze braze;

    public final String key;

    public BrazeStringInvoker(final Braze braze, final String key, final int kind) {
        this.kind = kind;
        this.braze = braze;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Braze.f0(braze, key);
            // Every kind other than 0 selects Braze.Q0.
            default:
                return Braze.Q0(braze, key);
        }
    }
}
