/*
 * Analytics event for sign-in from the history drawer. It is named "sign_in", the same name
 * TopNavSignInClickedEvent carries, and equality is by class.
 */
package analytics.events;

public final class ChatHistoryDrawerSignInEvent extends AbstractLogger {
    public static final ChatHistoryDrawerSignInEvent INSTANCE = new ChatHistoryDrawerSignInEvent("sign_in");

    public ChatHistoryDrawerSignInEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Distinguishes this event from the top-nav sign-in by type, since the names coincide.
        if (!(other instanceof ChatHistoryDrawerSignInEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash for the single logical value.
        return 1028002745;
    }

    @Override
    public String toString() {
        return "ChatHistoryDrawerSignIn";
    }
}
