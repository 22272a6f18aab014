package analytics.events;

import environment.EventEnvironment;

/** Analytics event to open PDF */
public final class PdfOpenedEvent implements WorkflowAction {
    public static final PdfOpenedEvent INSTANCE = new PdfOpenedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Logged as a non-app click carrying openReportFromButton on the Research10x screen;
        // supplying that argument gives mask 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.UserClickInNonApp, OpenReportFromButtonEvent.openReportFromButton, EventScreen.Research10x, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
    }
    @Override
    public final String toString() {
        // Text is "PDFOpened", spelled differently from the class name.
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
