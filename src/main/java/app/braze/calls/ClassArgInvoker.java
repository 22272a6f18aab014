/*
 * Wraps a Class object and a selector as a Kotlin no-argument function; kinds 0 and 1 pass the
 * class to Braze static methods, and other kinds pass it to static methods of
 * com.braze.events.d_2.
 */
package app.braze.calls;

/**
 * Generic invoker for Braze library calls that take exactly one Class parameter.
 */
public final class ClassArgInvoker implements kotlin.jvm.functions.Function0 {
    public final Class type;

    public final int kind;

    public ClassArgInvoker(final Class type, final int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.G(type);
            case 1:
                return com.braze.Braze.m(type);
            case 2:
                return com.braze.events.d_2.d(type);
            case 3:
                return com.braze.events.d_2.b(type);
            // Covers 4 and every unlisted kind.
            default:
                return com.braze.events.d_2.c(type);
        }
    }
}
