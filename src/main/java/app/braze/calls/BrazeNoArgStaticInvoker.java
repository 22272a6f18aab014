/*
 * Defers one of thirty parameterless Braze static methods behind a Kotlin no-argument function;
 * the integer given to the constructor is the only state, and it decides, each time invoke runs,
 * which method is called and whose result is returned.
 */
package app.braze.calls;

import com.braze.Braze;

/**
 * Generic wrapper for static methods that take no parameters.
 */
public final class BrazeNoArgStaticInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * Valid selectors run from 0 to 28 with explicit cases; anything else is treated as the last
     * call.
     */
    public final int kind;

    public BrazeNoArgStaticInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Example: kind 11 runs Braze.u(), while kind 30 falls past every case to Braze.o1().
        switch (kind) {
            case 0:
                return Braze.c0();
            case 1:
                return Braze.x();
            case 2:
                return Braze.m1();
            case 3:
                return Braze.A();
            case 4:
                return Braze.L0();
            case 5:
                return Braze.f1();
            case 6:
                return Braze.Y0();
            case 7:
                return Braze.p1();
            case 8:
                return Braze.v();
            case 9:
                return Braze.i1();
            case 10:
                return Braze.S0();
            case 11:
                return Braze.u();
            case 12:
                return Braze.U();
            case 13:
                return Braze.t0();
            case 14:
                return Braze.e0();
            case 15:
                return Braze.b1();
            case 16:
                return Braze.w();
            case 17:
                return Braze.e1();
            case 18:
                return Braze.g();
            case 19:
                return Braze.r0();
            case 20:
                return Braze.X0();
            case 21:
                return Braze.v0();
            case 22:
                return Braze.x1();
            case 23:
                return Braze.M0();
            case 24:
                return Braze.D();
            case 25:
                return Braze.P0();
            case 26:
                return Braze.r();
            case 27:
                return Braze.L();
            case 28:
                return Braze.K();
            // The default serves both kind 29 and any out-of-range value, so a wrong kind still
            // makes a call instead of failing.
            default:
                return Braze.o1();
        }
    }
}
