/*
 * Analytics event whose constant searchChatThreadClicked passes the name
 * search_chat_thread_clicked to the AbstractLogger superclass.
 */
package analytics.events;

/** Occurs when search chat thread is clicked */
public final class SearchChatThreadClickedEvent extends AbstractLogger {
    public static final SearchChatThreadClickedEvent searchChatThreadClicked = new SearchChatThreadClickedEvent("search_chat_thread_clicked");
    @Override
    public final String toString() {
        return "SearchChatThreadClicked";
    }
    @Override
    public final int hashCode() {
        return 1288552679;
    }
    @Override
    public final boolean equals(Object other) {
        // The name takes no part in equality: all instances compare equal, as the fixed hashCode
        // assumes.
        if (this == other) return true;
        if (!(other instanceof SearchChatThreadClickedEvent)) return false;
        return true;
    }
    public SearchChatThreadClickedEvent(String name) {
        super(name);
    }
}
