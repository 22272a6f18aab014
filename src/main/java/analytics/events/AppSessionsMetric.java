/*
 * Integer session count reported under the fixed key "mobile_app_sessions". Instances compare by
 * that count alone.
 */
package analytics.events;

public final class AppSessionsMetric implements MetricEvent {
    /**
     * Kept exactly as passed in; no range check is applied.
     */
    public final int value;

    public AppSessionsMetric(int value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "mobile_app_sessions";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSessionsMetric)) return false;
        AppSessionsMetric that = (AppSessionsMetric) other;
        // AppSessionsMetric(2) equals AppSessionsMetric(2) and differs from AppSessionsMetric(5).
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Uses Integer.hashCode, so equal counts give equal hashes.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "AppSessions(value=" + value + ")";
    }
}
