/*
 * Packs one of ten static calls that each take the same Activity into a single Function0, so the
 * call can be passed where a no-argument lambda is expected. The selector fixed at construction
 * decides which call runs when invoke is called, and the callee's result is returned unchanged.
 */
package app.braze.calls;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final int selector;
    public final Activity activity;

    public ActivityCallback(int i, Activity activity) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeActivityLifecycleCallbackListener.a(this.activity);
            case 1:
            return BrazeActivityLifecycleCallbackListener.d(this.activity);
            case 2:
            return BrazeActivityLifecycleCallbackListener.c(this.activity);
            case 3:
            return BrazeActivityLifecycleCallbackListener.j(this.activity);
            case 4:
            return BrazeActivityLifecycleCallbackListener.e(this.activity);
            case 5:
            return com.braze.managers.m_2.b(this.activity);
            case 6:
            return com.braze.managers.m_2.d(this.activity);
            case 7:
            return BrazeInAppMessageManager.c0(this.activity);
            case 8:
            return BrazeInAppMessageManager.I(this.activity);
            // Any selector outside 0 to 8, including a negative one, reaches this branch, so a bad
            // value still makes a call instead of failing.
            default:
            return BrazeInAppMessageManager.P(this.activity);
        }
    }
}
