/*
 * Defers one of five calls that each combine a long with two objects, storing the objects untyped
 * and casting them per kind when invoke runs. The long's position in the argument list differs
 * between calls, so each case rebuilds the list from the fields. A wrong type for the chosen kind
 * fails with ClassCastException at invoke time.
 */
package app.braze.calls;

import com.braze.requests.framework.g_2;

/**
 * Generic wrapper for Braze invocations that accept one long parameter
 * plus two arguments of different types.
 */
public final class RequestInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final Object target;

    public final long value;
    public final Object payload;

    /**
     * Types the target as h_2 up front, matching the casts that kinds 1, 3 and the default apply
     * to it.
     */
    public RequestInvoker(final com.braze.requests.framework.h_2 target, final long value, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }

    /**
     * Accepts any target; the payload comes before the long here, the reverse of the other
     * constructor.
     */
    public RequestInvoker(final Object target, final Object payload, final long value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs a Braze target and a String payload, with the long last.
            case 0:
                {
                    final Object text = payload;
                    return com.braze.Braze.w1((com.braze.Braze) target, (String) text, value);
                }
            case 1:
                {
                    final Object request = target;
                    final long value = this.value;
                    final Object payload = this.payload;
                    return com.braze.requests.framework.e_2.a((com.braze.requests.framework.h_2) request, value, (com.braze.models.response.d_2) payload);
                }
            // Here the payload, not the target, is the h_2, and the target must be a g_2.
            case 2:
                {
                    final Object request = payload;
                    final long time = value;
                    return com.braze.requests.framework.e_2.a((g_2) target, (com.braze.requests.framework.h_2) request, time);
                }
            case 3:
                {
                    final Object request = target;
                    final Object other = payload;
                    final long time = value;
                    return com.braze.requests.framework.h_2.a((com.braze.requests.framework.h_2) request, (com.braze.requests.framework.i) other, time);
                }
            // Both target and payload must be h_2 here; kind 4 and any unlisted kind land in this
            // branch.
            default:
                {
                    final Object request = target;
                    final long time = value;
                    return com.braze.requests.framework.queue.c_2.a((com.braze.requests.framework.h_2) request, time, (com.braze.requests.framework.h_2) payload);
                }
        }
    }
}
