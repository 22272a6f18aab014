/*
 * Integer count reported under the fixed metric key "mobile_app_launches". Two instances are equal
 * exactly when their counts match, so the class acts as a value type.
 */
package analytics.events;

public final class AppLaunchesMetric implements MetricEvent {
    /**
     * Stored as given; negative or zero counts are not rejected.
     */
    public final int value;

    public AppLaunchesMetric(int value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "mobile_app_launches";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppLaunchesMetric)) return false;
        AppLaunchesMetric that = (AppLaunchesMetric) other;
        // Compares only the count: AppLaunchesMetric(3) equals another AppLaunchesMetric(3), not
        // AppLaunchesMetric(4).
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Hashes the count alone, in step with equals.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "AppLaunches(value=" + value + ")";
    }
}
