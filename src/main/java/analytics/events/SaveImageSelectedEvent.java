/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when save image from options is selected
public final class SaveImageSelectedEvent implements WorkflowAction {
    public static final SaveImageSelectedEvent INSTANCE = new SaveImageSelectedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category UserClickInNonApp, named event SaveImageEvent.saveImage, screen ImageLightbox,
        // the same screen ShareImageSelectedEvent uses. The other optional arguments are null, and
        // env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, SaveImageEvent.saveImage, AnalyticsScreen.ImageLightbox, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "SaveImageSelected";
    }
    @Override
    public final int hashCode() {
        return -891770898;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveImageSelectedEvent)) {
            return false;
        }
        return true;
    }
}
