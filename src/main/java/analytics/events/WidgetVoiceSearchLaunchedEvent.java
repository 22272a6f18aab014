/*
 * Analytics event named "widget_voice_search_launched". A shared INSTANCE is provided, and all
 * instances compare equal.
 */
package analytics.events;

public final class WidgetVoiceSearchLaunchedEvent extends AbstractLogger {
    public static final WidgetVoiceSearchLaunchedEvent INSTANCE = new WidgetVoiceSearchLaunchedEvent("widget_voice_search_launched");

    public WidgetVoiceSearchLaunchedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The constructor name is ignored; matching the class suffices.
        if (!(other instanceof WidgetVoiceSearchLaunchedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash shared by every instance.
        return -1739700430;
    }

    @Override
    public String toString() {
        return "WidgetVoiceSearchLaunched";
    }
}
