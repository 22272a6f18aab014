/*
 * Builds one of three log messages from a string and a count only when invoke is called, so the
 * text is never assembled if the callback is not run.
 */
package app.braze.calls;

import kotlin.jvm.functions.Function0;

public final class CountedStringCallback implements Function0 {
    public final int selector;
    public final String stringValue;
    public final int intValue;

    /**
     * The two constructors differ only in argument order; in both, the last int is the selector,
     * not the count.
     */
    public CountedStringCallback(int i, String str, int i9) {
        this.selector = i9;
        this.intValue = i;
        this.stringValue = str;
    }

    public CountedStringCallback(String str, int i, int i9) {
        this.selector = i9;
        this.stringValue = str;
        this.intValue = i;
    }

    @Override
    public final Object invoke() {
        // Only 3 and 4 have their own messages; any other selector, including 0, gives for example
        // "Subscription check failed at X after 2 retries!".
        switch (this.selector) {
            case 3:
            return "Unable to connect to Play Store to purchase " + this.stringValue + "! code=" + this.intValue;
            case 4:
            return "Unable to confirm subscription after " + this.intValue + " retries at " + this.stringValue + "!";
            default:
            return "Subscription check failed at " + this.stringValue + " after " + this.intValue + " retries!";
        }
    }
}
