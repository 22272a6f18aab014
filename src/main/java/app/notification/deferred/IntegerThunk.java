/*
 * Wraps a boxed Integer and forwards it, on each invoke(), to one of four static calls chosen by
 * kind.
 */
package app.notification.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import callbacks.Producer;

/**
 * Deferred value built from an integer; {@code kind} selects what invoke() returns.
 */
public final class IntegerThunk implements Producer {

    public final int kind;
    /**
     * Kept boxed and passed as-is, so a null here reaches the selected callee unchanged.
     */
    public final Integer value;

    public IntegerThunk(Integer value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 2 go to the notification utilities; 3 and any other value, such as 7 or -1,
        // reach the in-app message manager.
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.W(value);
            case 1:
                return BrazeNotificationUtils.b0(value);
            case 2:
                return BrazeNotificationUtils.d(value);
            default:
                return BrazeInAppMessageManager.a0(value);
        }
    }
}
