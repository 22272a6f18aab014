/*
 * Analytics event whose constant renameChatHistory carries the short name rename to
 * AbstractLogger, while toString gives RenameChatHistoryClicked.
 */
package analytics.events;

/** Occurs on rename chat history clicked */
public final class RenameChatHistoryClickedEvent extends AbstractLogger {
    public static final RenameChatHistoryClickedEvent renameChatHistory = new RenameChatHistoryClickedEvent("rename");
    @Override
    public final String toString() {
        return "RenameChatHistoryClicked";
    }
    @Override
    public final int hashCode() {
        return -102388705;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality ignores the name and depends only on the class, consistent with the constant
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof RenameChatHistoryClickedEvent)) return false;
        return true;
    }
    public RenameChatHistoryClickedEvent(String name) {
        super(name);
    }
}
