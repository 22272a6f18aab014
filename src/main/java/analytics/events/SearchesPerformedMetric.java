/*
 * Integer count of searches under the fixed key "mobile_app_searches_made". Equality and hashing
 * both use only the count, so the class behaves as a value.
 */
package analytics.events;

public final class SearchesPerformedMetric implements MetricEvent {
    /**
     * Kept as given; no negative or range check is applied.
     */
    public final int value;

    public SearchesPerformedMetric(int value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "mobile_app_searches_made";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchesPerformedMetric)) return false;
        SearchesPerformedMetric that = (SearchesPerformedMetric) other;
        // SearchesPerformedMetric(7) equals another SearchesPerformedMetric(7) and nothing else.
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of the count keeps equal values hashing alike.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "SearchesPerformed(value=" + value + ")";
    }
}
