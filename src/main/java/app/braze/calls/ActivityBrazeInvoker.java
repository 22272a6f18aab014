/*
 * Holds an Activity, a Braze instance and a selector so that one of two Braze static calls can run
 * later as a Kotlin no-argument function, receiving both stored values in that order.
 */
package app.braze.calls;

import android.app.Activity;

import com.braze.Braze;

/**
 * Generic wrapper for Braze static methods of shape X(Activity, Braze)
 */
public final class ActivityBrazeInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Activity activity;

    public final Braze braze;

    public ActivityBrazeInvoker(final Activity activity, final Braze braze, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.q(activity, braze);
            // Every kind except 0, negatives included, takes this branch.
            default:
                return com.braze.Braze.s0(activity, braze);
        }
    }
}
