/*
 * Binds a Braze instance to a selector so that one of nine Braze static methods taking that
 * instance can run later as a Kotlin no-argument function.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Generic wrapper for Braze static methods of shape X(Braze)
 */
public final class BrazeSingleArgInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Braze braze;

    public BrazeSingleArgInvoker(final Braze braze, int kind) {
        this.kind = kind;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 pick explicit calls; 8 and any other value go to Braze.y, and the stored
        // instance is passed unchanged each time.
        switch (kind) {
            case 0:
                return Braze.j0(braze);
            case 1:
                return Braze.C(braze);
            case 2:
                return Braze.O0(braze);
            case 3:
                return Braze.t1(braze);
            case 4:
                return Braze.n0(braze);
            case 5:
                return Braze.f(braze);
            case 6:
                return Braze.F(braze);
            case 7:
                return Braze.B0(braze);
            default:
                return Braze.y(braze);
        }
    }
}
