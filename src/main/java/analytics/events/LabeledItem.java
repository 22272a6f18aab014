package analytics.events;

/**
 * Contract for anything that exposes a text label through getLabel.
 */
public interface LabeledItem {
    String getLabel();
}
