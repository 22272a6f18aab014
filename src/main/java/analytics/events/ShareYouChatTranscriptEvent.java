/*
 * Analytics event for sharing a chat transcript. Its shared INSTANCE passes a fixed name to the
 * base logger, and equality is decided by class.
 */
package analytics.events;

public final class ShareYouChatTranscriptEvent extends AbstractLogger {
    public static final ShareYouChatTranscriptEvent INSTANCE = new ShareYouChatTranscriptEvent("share_youchat_transcript");
    
    public ShareYouChatTranscriptEvent(String eventName) {
        super(eventName);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Instances with differing names still compare equal.
        if (!(other instanceof ShareYouChatTranscriptEvent)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // A constant hash, consistent with the type-only equals.
        return -2145496988;
    }
    
    @Override
    public String toString() {
        return "ShareYouChatTranscript";
    }
}
