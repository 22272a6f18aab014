/*
 * A deferred Function0 that hands the stored requestor to one of two static helpers and returns
 * that helper's result.
 */
package tasks;

import kotlin.jvm.functions.Function0;

// kind selects which Braze request helper runs
public final class BrazeRequestTask implements Function0 {
    public final com.braze.requests.util.c_2 requestor;
    public final int kind;

    public BrazeRequestTask(com.braze.requests.util.c_2 requestor, int kind) {
        this.kind = kind;
        this.requestor = requestor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.communication.b_2.a(requestor);
            // Any kind other than 0, not only 1, takes this branch.
            default:
                return com.braze.requests.d_2.a(requestor);
        }
    }
}
