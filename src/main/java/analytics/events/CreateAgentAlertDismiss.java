/*
 * A logger tagged "dismiss" and shared as DISMISS. Any instance equals any other, so the hash code
 * is a fixed constant; toString gives a fixed label, not the tag.
 */
package analytics.events;

public final class CreateAgentAlertDismiss extends AbstractLogger {
    public static final CreateAgentAlertDismiss DISMISS = new CreateAgentAlertDismiss("dismiss");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAgentAlertDismiss)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -251712767;
    }

    @Override
    public final String toString() {
        return "CreateAgentAlertDismiss";
    }

    public CreateAgentAlertDismiss(String str) {
        super(str);
    }
}
