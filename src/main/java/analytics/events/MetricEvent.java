package analytics.events;

/**
 * Contract for metrics, each of which supplies a fixed string key naming it.
 */
public interface MetricEvent {

    String getKey();
}
