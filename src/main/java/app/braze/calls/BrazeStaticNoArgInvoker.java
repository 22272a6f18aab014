/*
 * Maps an integer selector to one of thirty parameterless static calls spread over four receivers:
 * Braze itself, the Braze.Companion object, BrazeActivityLifecycleCallbackListener and BrazeUser.
 * A Kotlin no-argument function wraps the chosen call, so it runs only when invoke is called, and
 * its result is returned as is.
 */
package app.braze.calls;

/**
 * Generic wrappers for Braze static methods that take no parameters.
 */
public final class BrazeStaticNoArgInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public BrazeStaticNoArgInvoker(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.e();
            case 1:
                return com.braze.Braze.d0();
            case 2:
                return com.braze.Braze.s();
            // Kinds 0 to 2 use static methods on Braze; from 3 to 17 the calls go through
            // Braze.Companion instead.
            case 3:
                return com.braze.Braze.Companion.d();
            case 4:
                return com.braze.Braze.Companion.e();
            case 5:
                return com.braze.Braze.Companion.g();
            case 6:
                return com.braze.Braze.Companion.c();
            case 7:
                return com.braze.Braze.Companion.a();
            case 8:
                return com.braze.Braze.Companion.f();
            case 9:
                return com.braze.Braze.Companion.m();
            case 10:
                return com.braze.Braze.Companion.i();
            case 11:
                return com.braze.Braze.Companion.l();
            case 12:
                return com.braze.Braze.Companion.k();
            case 13:
                return com.braze.Braze.Companion.h();
            case 14:
                return com.braze.Braze.Companion.o();
            case 15:
                return com.braze.Braze.Companion.j();
            case 16:
                return com.braze.Braze.Companion.n();
            case 17:
                return com.braze.Braze.Companion.q();
            // Kinds 18 to 20 target BrazeActivityLifecycleCallbackListener.
            case 18:
                return com.braze.BrazeActivityLifecycleCallbackListener.g();
            case 19:
                return com.braze.BrazeActivityLifecycleCallbackListener.b();
            case 20:
                return com.braze.BrazeActivityLifecycleCallbackListener.i();
            // Kinds 21 to 28 and the default all call BrazeUser, so any out-of-range kind, for
            // example 40, runs BrazeUser.e().
            case 21:
                return com.braze.BrazeUser.t();
            case 22:
                return com.braze.BrazeUser.V();
            case 23:
                return com.braze.BrazeUser.M();
            case 24:
                return com.braze.BrazeUser.g();
            case 25:
                return com.braze.BrazeUser.o();
            case 26:
                return com.braze.BrazeUser.p();
            case 27:
                return com.braze.BrazeUser.I();
            case 28:
                return com.braze.BrazeUser.m();
            default:
                return com.braze.BrazeUser.e();
        }
    }
}
