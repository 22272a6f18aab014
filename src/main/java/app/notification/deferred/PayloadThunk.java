/*
 * Wraps a notification payload and, on each invoke(), passes it to the factory companion, the
 * notification utilities or the receiver companion depending on kind.
 */
package app.notification.deferred;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

import callbacks.Producer;

/**
 * Deferred value built from a notification payload; {@code kind} selects what invoke() returns.
 */
public final class PayloadThunk implements Producer {

    public final int kind;
    public final BrazeNotificationPayload payload;

    public PayloadThunk(BrazeNotificationPayload payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 are explicit; 2 and any other value, such as 9 or -1, take the receiver
        // call. The payload is passed as stored, with no cast or check.
        switch (kind) {
            case 0:
                return BrazeNotificationFactory.Companion.a(payload);
            case 1:
                return BrazeNotificationUtils.t(payload);
            default:
                return BrazePushReceiver.Companion.w(payload);
        }
    }
}
