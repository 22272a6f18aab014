package app.braze.calls;

/**
 * Generic invoker for Braze library calls that
 * take exactly two long arguments and produce any result.
 */
public final class LongPairInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final long first;
    public final long second;

    public LongPairInvoker(final long first, final long second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Both longs are passed in (first, second) order. Every kind other than 0 goes to c_2.
        switch (kind) {
            case 0:
                return com.braze.Braze.X(first, second);
            default:
                return com.braze.triggers.managers.c_2.a(first, second);
        }
    }
}
