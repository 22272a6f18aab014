/*
 * A logger tagged "delete" and shared as DELETE. Any instance equals any other, so the hash code
 * is a fixed constant; toString gives a fixed label, not the tag.
 */
package analytics.events;

public final class DeleteChatHistoryClicked2 extends AbstractLogger {
    public static final DeleteChatHistoryClicked2 DELETE = new DeleteChatHistoryClicked2("delete");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteChatHistoryClicked2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1399514804;
    }

    @Override
    public final String toString() {
        return "DeleteChatHistoryClicked";
    }

    public DeleteChatHistoryClicked2(String str) {
        super(str);
    }
}
