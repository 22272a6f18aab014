/*
 * Maps an integer kind to one of thirty static no-argument calls across four push helper classes
 * and makes that call each time invoke() runs. The kind is the only state, and results are not
 * stored, so repeated invoke() calls repeat the call. The cases are grouped by class: 0 to 3 go to
 * the action utilities, 4 to 6 to the notification factory, 7 to 25 to the style factory
 * companion, and 26 onward to the notification utilities.
 */
package app.notification.deferred;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;

import callbacks.Producer;

/**
 * Deferred no-argument calls into the Braze push helpers; {@code kind} selects the call.
 */
public final class NoArgUtilsThunk implements Producer {

    /**
     * Set once; its meaning depends wholly on the case numbering in invoke().
     */
    public final int kind;

    public NoArgUtilsThunk(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Case 4 reaches the notification factory class directly, while cases 5 and 6 go through
        // its Companion object.
        switch (kind) {
            case 0:
                return BrazeNotificationActionUtils.c();
            case 1:
                return BrazeNotificationActionUtils.e();
            case 2:
                return BrazeNotificationActionUtils.f();
            case 3:
                return BrazeNotificationActionUtils.d();
            case 4:
                return BrazeNotificationFactory.a();
            case 5:
                return BrazeNotificationFactory.Companion.b();
            case 6:
                return BrazeNotificationFactory.Companion.c();
            case 7:
                return BrazeNotificationStyleFactory.Companion.s();
            case 8:
                return BrazeNotificationStyleFactory.Companion.d();
            case 9:
                return BrazeNotificationStyleFactory.Companion.e();
            case 10:
                return BrazeNotificationStyleFactory.Companion.h();
            case 11:
                return BrazeNotificationStyleFactory.Companion.k();
            case 12:
                return BrazeNotificationStyleFactory.Companion.q();
            case 13:
                return BrazeNotificationStyleFactory.Companion.o();
            case 14:
                return BrazeNotificationStyleFactory.Companion.j();
            case 15:
                return BrazeNotificationStyleFactory.Companion.a();
            case 16:
                return BrazeNotificationStyleFactory.Companion.b();
            case 17:
                return BrazeNotificationStyleFactory.Companion.u();
            case 18:
                return BrazeNotificationStyleFactory.Companion.p();
            case 19:
                return BrazeNotificationStyleFactory.Companion.i();
            case 20:
                return BrazeNotificationStyleFactory.Companion.f();
            case 21:
                return BrazeNotificationStyleFactory.Companion.c();
            case 22:
                return BrazeNotificationStyleFactory.Companion.g();
            case 23:
                return BrazeNotificationStyleFactory.Companion.m();
            case 24:
                return BrazeNotificationStyleFactory.Companion.t();
            case 25:
                return BrazeNotificationStyleFactory.Companion.l();
            case 26:
                return BrazeNotificationUtils.Y();
            case 27:
                return BrazeNotificationUtils.a();
            case 28:
                return BrazeNotificationUtils.y();
            // Covers 29 and any unlisted value, negatives included; for example, kind 42 calls
            // C().
            default:
                return BrazeNotificationUtils.C();
        }
    }
}
