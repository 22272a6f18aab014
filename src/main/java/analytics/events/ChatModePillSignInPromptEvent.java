/*
 * Analytics event for the sign-in prompt on the chat mode pills. It is named "chat_pills_sign_in",
 * and equality is decided by class alone.
 */
package analytics.events;

public final class ChatModePillSignInPromptEvent extends AbstractLogger {
    public static final ChatModePillSignInPromptEvent INSTANCE = new ChatModePillSignInPromptEvent("chat_pills_sign_in");

    public ChatModePillSignInPromptEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The stored name plays no part here.
        if (!(other instanceof ChatModePillSignInPromptEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash, identical for every instance.
        return 1234638000;
    }

    @Override
    public String toString() {
        return "ChatModePillSignInPrompt";
    }
}
