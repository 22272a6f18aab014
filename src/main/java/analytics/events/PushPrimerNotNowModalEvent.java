/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when user clicks not now
public final class PushPrimerNotNowModalEvent implements WorkflowAction {
    public static final PushPrimerNotNowModalEvent INSTANCE = new PushPrimerNotNowModalEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category Click, named event PushPrimerNotNowEvent.notNow, screen PushPrimer; the other
        // optional arguments are null and env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.Click, PushPrimerNotNowEvent.notNow, AnalyticsScreen.PushPrimer, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        // Gives the same text as PushPrimerNotNowEvent.toString, so toString alone cannot tell the
        // two classes apart.
        return "PushPrimerNotNow";
    }
    @Override
    public final int hashCode() {
        return 410603259;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushPrimerNotNowModalEvent)) {
            return false;
        }
        return true;
    }
}
