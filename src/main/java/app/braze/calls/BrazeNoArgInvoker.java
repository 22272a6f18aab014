/*
 * Turns an integer selector into a deferred call to one of thirty parameterless Braze static
 * methods, exposed as a Kotlin no-argument function whose result is the called method's return
 * value.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Generic invoker for Braze no-arg calls.
 */
public final class BrazeNoArgInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; kinds 0 to 28 each name one call, and every other value maps to the
     * final one.
     */
    public final int kind;

    /**
     * The range is not checked here; an unknown kind only shows up as the default call when invoke
     * runs.
     */
    public BrazeNoArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // No argument or instance state is involved, so two invokers with the same kind make the
        // same call.
        switch (kind) {
            case 0:
                return Braze.h0();
            case 1:
                return Braze.h1();
            case 2:
                return Braze.P();
            case 3:
                return Braze.t();
            case 4:
                return Braze.u1();
            case 5:
                return Braze.g1();
            case 6:
                return Braze.Z0();
            case 7:
                return Braze.b();
            case 8:
                return Braze.k0();
            case 9:
                return Braze.T();
            case 10:
                return Braze.c1();
            case 11:
                return Braze.T0();
            case 12:
                return Braze.i();
            case 13:
                return Braze.B();
            case 14:
                return Braze.r1();
            case 15:
                return Braze.J();
            case 16:
                return Braze.O();
            case 17:
                return Braze.R();
            case 18:
                return Braze.D0();
            case 19:
                return Braze.q1();
            case 20:
                return Braze.s1();
            case 21:
                return Braze.C0();
            case 22:
                return Braze.d1();
            case 23:
                return Braze.H0();
            case 24:
                return Braze.n1();
            case 25:
                return Braze.Y();
            case 26:
                return Braze.Q();
            case 27:
                return Braze.z();
            case 28:
                return Braze.y1();
            // Catches 29 and all out-of-range values: kind 29, 500 or -1 each run Braze.z0().
            default:
                return Braze.z0();
        }
    }
}
