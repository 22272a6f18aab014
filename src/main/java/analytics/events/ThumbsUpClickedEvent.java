/*
 * Analytics event named "feedback_thumb_up" for thumbs-up feedback. A shared INSTANCE is provided,
 * and equality ignores the name.
 */
package analytics.events;

/**
 * Event tracked when the thumbs-up feedback button is clicked.
 */
public final class ThumbsUpClickedEvent extends AbstractLogger {
    public static final ThumbsUpClickedEvent INSTANCE = new ThumbsUpClickedEvent("feedback_thumb_up");

    public ThumbsUpClickedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any ThumbsUpClickedEvent matches, whatever its constructor argument.
        if (!(other instanceof ThumbsUpClickedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash, shared by all instances.
        return 2007914905;
    }

    @Override
    public String toString() {
        return "ThumbsUpClicked";
    }
}
