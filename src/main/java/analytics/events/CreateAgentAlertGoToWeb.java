/*
 * A logger tagged "go_to_web" and shared as GO_TO_WEB. Any instance equals any other, so the hash
 * code is a fixed constant; toString gives a fixed label, not the tag.
 */
package analytics.events;

public final class CreateAgentAlertGoToWeb extends AbstractLogger {
    public static final CreateAgentAlertGoToWeb GO_TO_WEB = new CreateAgentAlertGoToWeb("go_to_web");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAgentAlertGoToWeb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1740981432;
    }

    @Override
    public final String toString() {
        return "CreateAgentAlertGoToWeb";
    }

    public CreateAgentAlertGoToWeb(String str) {
        super(str);
    }
}
