/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Triggered when share image is selected
public final class ShareImageSelectedEvent implements WorkflowAction {
    public static final ShareImageSelectedEvent INSTANCE = new ShareImageSelectedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category UserClickInNonApp, named event ShareImageEvent.INSTANCE, screen ImageLightbox.
        // It differs from SaveImageSelectedEvent only in that named event; the other optional
        // arguments are null and env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, ShareImageEvent.INSTANCE, AnalyticsScreen.ImageLightbox, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "ShareImageSelected";
    }
    @Override
    public final int hashCode() {
        return 2116276418;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareImageSelectedEvent)) {
            return false;
        }
        return true;
    }
}
