package app.braze.calls;

import com.braze.Braze;

/**
 * Generic invoker for Braze library calls that
 * accept exactly one Throwable and return any result.
 */
public final class ThrowableInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Throwable error;

    public ThrowableInvoker(final Throwable error, final int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // The stored error is passed on unchanged. Any kind except 0 reaches the m_2 call.
        switch (kind) {
            case 0:
                return Braze.j(error);
            default:
                return com.braze.managers.m_2.b(error);
        }
    }
}
