/*
 * Defers one of four computations that combine a payload object with two ints. The payload's real
 * type depends on the selector, and invoke casts it to match. A payload that does not fit its
 * selector therefore fails with ClassCastException when invoke runs, not when the object is
 * constructed.
 */
package app.braze.calls;

import android.graphics.BitmapFactory;

import billing.BillingRepository;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class MultiValueCallback implements Function0 {
    public final int selector;
    public final Object payload;
    public final int intValue1;
    public final int intValue2;

    /**
     * Always sets selector 3, so invoke later treats the payload as the billing repository.
     */
    public MultiValueCallback(int i, int i9, BillingRepository CallsServiceMessages) {
        selector = 3;
        intValue1 = i;
        intValue2 = i9;
        payload = CallsServiceMessages;
    }

    /**
     * Always sets selector 0, the branch that casts the payload to Month.
     */
    public MultiValueCallback(int i, Month month, int i9) {
        this.selector = 0;
        this.intValue1 = i;
        this.payload = month;
        this.intValue2 = i9;
    }

    public MultiValueCallback(Object obj, int i, int i9, int i10) {
        this.selector = i10;
        this.payload = obj;
        this.intValue1 = i;
        this.intValue2 = i9;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.y(this.intValue1, (Month) this.payload, this.intValue2);
            case 1:
            return com.braze.requests.util.b_2.a((com.braze.requests.util.b_2) this.payload, this.intValue1, this.intValue2);
            case 2:
            return BrazeImageUtils.r((BitmapFactory.Options) this.payload, this.intValue1, this.intValue2);
            default:
            // Reads the purchase status when invoke runs, not at construction, so the message
            // shows the state at that moment, for example "usedCalls=2, maxCalls=5,
            // isExamplePro=...".
            Object state = ((BillingRepository) this.payload).purchaseStatus.getValue();
            return "Notified of freemium limits change: usedCalls=" + this.intValue1 + ", maxCalls=" + this.intValue2 + ", isExamplePro=" + state;
        }
    }
}
