/*
 * Analytics event exposed as openReportFromButton with the name open_report_from_button;
 * PdfOpenedEvent passes this constant to AnalyticsEventBuilder.
 */
package analytics.events;

/** This event occurs when a report is opened from a button */
public final class OpenReportFromButtonEvent extends AbstractLogger {
    public static final OpenReportFromButtonEvent openReportFromButton = new OpenReportFromButtonEvent("open_report_from_button");
    @Override
    public final String toString() {
        return "OpenReportFromButton";
    }
    @Override
    public final int hashCode() {
        return 1191438096;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality checks the class only, so the name is ignored, consistent with the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof OpenReportFromButtonEvent)) return false;
        return true;
    }
    public OpenReportFromButtonEvent(String name) {
        super(name);
    }
}
