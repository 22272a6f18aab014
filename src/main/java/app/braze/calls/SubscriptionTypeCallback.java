/*
 * Holds a notification subscription type and passes it to one of two static user calls when
 * invoked. Selector 0 chooses one call and every other selector the other, and that call's result
 * is what invoke returns.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

public final class SubscriptionTypeCallback implements Function0 {
    public final int selector;
    public final NotificationSubscriptionType subscriptionType;

    public SubscriptionTypeCallback(NotificationSubscriptionType notificationSubscriptionType, int i) {
        this.selector = i;
        this.subscriptionType = notificationSubscriptionType;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.C(this.subscriptionType);
            default:
            return BrazeUser.A(this.subscriptionType);
        }
    }
}
