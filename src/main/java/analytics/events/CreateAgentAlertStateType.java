package analytics.events;

import org.kodein.type.TypeReference;

/**
 * Subclassing keeps AppSettings as a runtime type argument. The int constructor ignores its
 * argument.
 */
public final class CreateAgentAlertStateType extends TypeReference<app.preferences.AppSettings> {
    public CreateAgentAlertStateType() {
    }

    public CreateAgentAlertStateType(int i) {
    }
}
