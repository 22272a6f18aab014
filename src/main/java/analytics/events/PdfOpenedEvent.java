/*
 * Singleton WorkflowAction whose execute builds its event through
 * AnalyticsEventBuilder.buildEventWithDefaults and returns the builder's result unchanged;
 * toString gives PDFOpened.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

/** Analytics event to open PDF */
public final class PdfOpenedEvent implements WorkflowAction {
    public static final PdfOpenedEvent INSTANCE = new PdfOpenedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category UserClickInNonApp, named event OpenReportFromButtonEvent.openReportFromButton,
        // screen Research10x. Every later optional argument is null, and env is the continuation.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, OpenReportFromButtonEvent.openReportFromButton, AnalyticsScreen.Research10x, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "PDFOpened";
    }
    @Override
    public final int hashCode() {
        return -370722224;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PdfOpenedEvent)) {
            return false;
        }
        return true;
    }
}
