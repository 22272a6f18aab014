/*
 * Integer count of new chats under the fixed key "mobile_app_new_chats_created". Instances compare
 * and hash by the count alone, so equal counts are interchangeable.
 */
package analytics.events;

public final class NewChatsCreatedMetric implements MetricEvent {
    /**
     * Stored as passed, with no bounds check.
     */
    public final int value;

    public NewChatsCreatedMetric(int value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "mobile_app_new_chats_created";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewChatsCreatedMetric)) return false;
        NewChatsCreatedMetric that = (NewChatsCreatedMetric) other;
        // NewChatsCreatedMetric(1) equals NewChatsCreatedMetric(1) but not
        // NewChatsCreatedMetric(0).
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Hashes only the count, agreeing with equals.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "NewChatsCreated(value=" + value + ")";
    }
}
