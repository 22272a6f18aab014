/*
 * Stores a string with two doubles and forwards all three, in the same order, to one of two static
 * SDK calls when invoked.
 */
package app.braze.calls;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class LocationCallback implements Function0 {
    public final double doubleValue2;
    public final double doubleValue1;
    public final int selector;
    public final String stringValue;

    /**
     * The selector is the second argument; the doubles follow in the order the callee receives
     * them, doubleValue1 before doubleValue2.
     */
    public LocationCallback(String str, int i, double d9, double d10) {
        this.selector = i;
        this.stringValue = str;
        this.doubleValue1 = d9;
        this.doubleValue2 = d10;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.K(this.stringValue, this.doubleValue1, this.doubleValue2);
            default:
            return com.braze.models.outgoing.event.a_2.b(this.stringValue, this.doubleValue1, this.doubleValue2);
        }
    }
}
