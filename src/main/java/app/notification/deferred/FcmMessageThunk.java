package app.notification.deferred;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.w_2;
import com.quavivan.chat.domain.notifications.FirebaseNotificationService;

import callbacks.Producer;

/**
 * Deferred value for a received Firebase message; {@code kind} selects what invoke() returns.
 */
public final class FcmMessageThunk implements Producer {

    /**
     * Fixed at construction, so each instance always takes the same branch in invoke().
     */
    public final int kind;
    public final w_2 message;

    public FcmMessageThunk(w_2 message, int kind) {
        super();
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Object invoke() {
        w_2 message = this.message;
        // Only 0 is a distinct case; every other value, negatives included, takes the default
        // branch.
        switch (kind) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.g(message);
            default: {
                // Reading a static field makes sure the service class is initialized.
                int ignored = FirebaseNotificationService.initMarker;
                return "Message received: " + message;
            }
        }
    }
}
