/*
 * Defers one of three Braze static calls that take a string, a Braze instance and another string,
 * keeping that argument order from constructor to call.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Invokes Braze library calls of shape X(String, Braze, String).
 */
public final class BrazeStringTripleInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final String first;

    public final String second;
    public final Braze braze;

    /**
     * Parameters arrive in call order; string1 becomes first and string2 becomes second.
     */
    public BrazeStringTripleInvoker(final String string1, final Braze braze1, final String string2, final int kind) {
        this.kind = kind;
        first = string1;
        braze = braze1;
        second = string2;
    }

    /**
     * Fixes kind at 2, which has no case of its own and so reaches the default call Braze.E0.
     */
    public BrazeStringTripleInvoker(final String first, final Braze braze, final String second) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Braze.k1(first, braze, second);
            case 1:
                return Braze.a1(first, braze, second);
            default:
                return Braze.E0(first, braze, second);
        }
    }
}
