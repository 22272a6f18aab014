/*
 * Shared analytics event whose constant clickSignIn hands the name click_sign_in to the
 * AbstractLogger superclass.
 */
package analytics.events;

/** Triggered to show login modal */
public final class DisplayLoginModalEvent extends AbstractLogger {
    public static final DisplayLoginModalEvent clickSignIn = new DisplayLoginModalEvent("click_sign_in");
    @Override
    public final String toString() {
        return "DisplayLoginModal";
    }
    @Override
    public final int hashCode() {
        return -263515632;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality looks only at the class, so instances made with different names are equal,
        // which keeps equals consistent with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof DisplayLoginModalEvent)) return false;
        return true;
    }
    public DisplayLoginModalEvent(String name) {
        super(name);
    }
}
