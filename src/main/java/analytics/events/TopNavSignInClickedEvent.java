/*
 * Analytics event for the top-nav sign-in click. It shares the name "sign_in" with
 * ChatHistoryDrawerSignInEvent, and its type decides equality.
 */
package analytics.events;

public final class TopNavSignInClickedEvent extends AbstractLogger {
    public static final TopNavSignInClickedEvent INSTANCE = new TopNavSignInClickedEvent("sign_in");

    public TopNavSignInClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Instances of the drawer sign-in class never match here, despite the shared name.
        if (!(other instanceof TopNavSignInClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash for the class.
        return 594350465;
    }

    @Override
    public String toString() {
        return "TopNavSignInClicked";
    }
}
