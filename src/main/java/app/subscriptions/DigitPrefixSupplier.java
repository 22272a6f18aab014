/*
 * For the owning Price, finds the index of the first digit in its display string, or -1 if it has
 * none. It then returns x_2.L0 applied to display and L.U(0, index). Every case id runs the same
 * scan, so caseId does not change the result.
 */
package app.subscriptions;

public final class DigitPrefixSupplier implements k8.a_2 {
    public final int caseId;
    public final Price owner;

    public DigitPrefixSupplier(Price price, int i) {
        this.caseId = i;
        this.owner = price;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                Price price = this.owner;
                String display = price.display;
                int length = display.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    // Character.isDigit also accepts non-ASCII digits. For example, "US$12" stops
                    // at index 3, and "Free" runs off the end and gives -1.
                    if (Character.isDigit(display.charAt(i))) {
                        break;
                    }
                    i++;
                }
                return r8.x_2.L0(price.display, com.launchdarkly.sdk.android.L.U(0, i));
            default:
                Price price2 = this.owner;
                String display2 = price2.display;
                int length2 = display2.length();
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        i2 = -1;
                        break;
                    }
                    if (Character.isDigit(display2.charAt(i2))) {
                        break;
                    }
                    i2++;
                }
                // The display is read again from the owner on each invoke, so a changed display
                // gives a changed result.
                return r8.x_2.L0(price2.display, com.launchdarkly.sdk.android.L.U(0, i2));
        }
    }
}
