/*
 * Defers one of two static SDK calls that take a Braze instance and a boolean until invoke runs;
 * selector 0 picks the first, any other value the second.
 */
package app.braze.calls;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeBooleanCallback implements Function0 {
    public final Braze braze;
    public final boolean flag;
    public final int selector;

    public BrazeBooleanCallback(Braze braze, boolean z8, int i) {
        this.selector = i;
        this.braze = braze;
        this.flag = z8;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return Braze.V(this.braze, this.flag);
            default:
            return Braze.i0(this.braze, this.flag);
        }
    }
}
