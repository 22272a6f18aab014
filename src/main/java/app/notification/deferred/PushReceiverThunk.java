/*
 * Turns an integer kind into one of thirty static no-argument calls and makes it on every
 * invoke(), returning whatever that call returns. Kinds 0 to 12 call the notification utilities,
 * 13 to 25 the receiver's Companion, and 26 onward the trampoline activity. Only kind is stored,
 * so instances with equal kind behave the same, and no result is kept between calls.
 */
package app.notification.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

import callbacks.Producer;

/**
 * Deferred no-argument calls into the Braze push classes; {@code kind} selects the call.
 */
public final class PushReceiverThunk implements Producer {

    /**
     * Final and set in the constructor; nothing checks that it lies in 0..29.
     */
    public final int kind;

    public PushReceiverThunk(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A value past the last explicit case, for example 29, 100 or -1, falls to the default and
        // calls f() on the trampoline activity.
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.H();
            case 1:
                return BrazeNotificationUtils.s();
            case 2:
                return BrazeNotificationUtils.F();
            case 3:
                return BrazeNotificationUtils.o();
            case 4:
                return BrazeNotificationUtils.i0();
            case 5:
                return BrazeNotificationUtils.I();
            case 6:
                return BrazeNotificationUtils.l0();
            case 7:
                return BrazeNotificationUtils.p();
            case 8:
                return BrazeNotificationUtils.N();
            case 9:
                return BrazeNotificationUtils.G();
            case 10:
                return BrazeNotificationUtils.w();
            case 11:
                return BrazeNotificationUtils.d0();
            case 12:
                return BrazeNotificationUtils.E();
            case 13:
                return BrazePushReceiver.Companion.f();
            case 14:
                return BrazePushReceiver.Companion.t();
            case 15:
                return BrazePushReceiver.Companion.i();
            case 16:
                return BrazePushReceiver.Companion.j();
            case 17:
                return BrazePushReceiver.Companion.m();
            case 18:
                return BrazePushReceiver.Companion.o();
            case 19:
                return BrazePushReceiver.Companion.a();
            case 20:
                return BrazePushReceiver.Companion.q();
            case 21:
                return BrazePushReceiver.Companion.v();
            case 22:
                return BrazePushReceiver.Companion.k();
            case 23:
                return BrazePushReceiver.Companion.c();
            case 24:
                return BrazePushReceiver.Companion.b();
            case 25:
                return BrazePushReceiver.Companion.x();
            case 26:
                return NotificationTrampolineActivity.a();
            // Cases 26 to 28 and the default are the only ones that touch the trampoline activity.
            case 27:
                return NotificationTrampolineActivity.c();
            case 28:
                return NotificationTrampolineActivity.g();
            default:
                return NotificationTrampolineActivity.f();
        }
    }
}
