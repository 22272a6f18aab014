/*
 * Wraps a Bundle and, when invoke() runs, hands it to one of two static push helpers chosen by
 * kind.
 */
package app.notification.deferred;

import android.os.Bundle;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;

import callbacks.Producer;

/**
 * Deferred value built from a push bundle; {@code kind} selects what invoke() returns.
 */
public final class BundleThunk implements Producer {

    public final int kind;
    public final Bundle bundle;

    public BundleThunk(Bundle bundle, int kind) {
        super();
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public Object invoke() {
        // Only kind 0 reaches the action-utils call; every other value, negative ones included,
        // goes to the receiver companion.
        switch (kind) {
            case 0:
                return BrazeNotificationActionUtils.h(bundle);
            default:
                return BrazePushReceiver.Companion.r(bundle);
        }
    }
}
