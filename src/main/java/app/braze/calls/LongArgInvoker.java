/*
 * Pairs a long with a loosely typed target and casts the target per kind: Braze for 0, a0_2 for 1,
 * Map.Entry for 2, and otherwise h_2 then a_2 from com.braze.triggers.actions.
 */
package app.braze.calls;

import com.braze.managers.a0_2;
import com.braze.triggers.managers.g_2;

import java.util.Map;

/**
 * Generic invoker for Braze library calls that take a target object
 * and a long value.
 */
public final class LongArgInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final long arg;
    /**
     * A target that does not match the kind's type throws ClassCastException when invoke runs, not
     * at construction.
     */
    public final Object target;

    public LongArgInvoker(final int kind, final long arg, final Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.E((com.braze.Braze) target, arg);
            case 1:
                return a0_2.a((a0_2) target, arg);
            case 2:
                return com.braze.storage.y_2.a((Map.Entry) target, arg);
            default:
                return g_2.a((com.braze.triggers.actions.a_2) (com.braze.triggers.actions.h_2) target, arg);
        }
    }
}
