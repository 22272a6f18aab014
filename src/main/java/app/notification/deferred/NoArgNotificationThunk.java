/*
 * Stores only an integer kind and, each time invoke() runs, makes one static no-argument call on
 * the notification utilities and returns its result. One class stands in for thirty distinct
 * calls, so a caller picks the behaviour by the number passed to the constructor rather than by
 * type. Nothing is cached: two invoke() calls on the same instance make the call twice.
 */
package app.notification.deferred;

import com.braze.push.BrazeNotificationUtils;

import callbacks.Producer;

/**
 * Deferred no-argument calls into the Braze notification utilities; {@code kind} selects the call.
 */
public final class NoArgNotificationThunk implements Producer {

    /**
     * Fixed at construction. The mapping from number to call lives only in the switch below, so
     * renumbering cases changes the meaning of every value already passed in.
     */
    public final int kind;

    public NoArgNotificationThunk(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Cases 0 to 28 each map to one call; 29 and every value outside 0..28, for example 30 or
        // -5, fall to the default and call v().
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.X();
            case 1:
                return BrazeNotificationUtils.j();
            case 2:
                return BrazeNotificationUtils.U();
            case 3:
                return BrazeNotificationUtils.k();
            case 4:
                return BrazeNotificationUtils.J();
            case 5:
                return BrazeNotificationUtils.k0();
            case 6:
                return BrazeNotificationUtils.i();
            case 7:
                return BrazeNotificationUtils.A();
            case 8:
                return BrazeNotificationUtils.j0();
            case 9:
                return BrazeNotificationUtils.z();
            case 10:
                return BrazeNotificationUtils.c0();
            case 11:
                return BrazeNotificationUtils.h0();
            case 12:
                return BrazeNotificationUtils.K();
            case 13:
                return BrazeNotificationUtils.m();
            case 14:
                return BrazeNotificationUtils.B();
            case 15:
                return BrazeNotificationUtils.h();
            case 16:
                return BrazeNotificationUtils.l();
            case 17:
                return BrazeNotificationUtils.m0();
            case 18:
                return BrazeNotificationUtils.x();
            case 19:
                return BrazeNotificationUtils.e();
            case 20:
                return BrazeNotificationUtils.T();
            case 21:
                return BrazeNotificationUtils.a0();
            case 22:
                return BrazeNotificationUtils.u();
            case 23:
                return BrazeNotificationUtils.f();
            case 24:
                return BrazeNotificationUtils.S();
            case 25:
                return BrazeNotificationUtils.g0();
            case 26:
                return BrazeNotificationUtils.O();
            case 27:
                return BrazeNotificationUtils.g();
            case 28:
                return BrazeNotificationUtils.o0();
            default:
                return BrazeNotificationUtils.v();
        }
    }
}
