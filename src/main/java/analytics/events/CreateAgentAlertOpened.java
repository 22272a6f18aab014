/*
 * A logger tagged "open_create_modal" and shared as OPENED. Any instance equals any other, so the
 * hash code is a fixed constant; toString gives a fixed label, not the tag.
 */
package analytics.events;

public final class CreateAgentAlertOpened extends AbstractLogger {
    public static final CreateAgentAlertOpened OPENED = new CreateAgentAlertOpened("open_create_modal");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAgentAlertOpened)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 728491282;
    }

    @Override
    public final String toString() {
        return "CreateAgentAlertOpened";
    }

    public CreateAgentAlertOpened(String str) {
        super(str);
    }
}
