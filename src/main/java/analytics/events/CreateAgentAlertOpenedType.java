/*
 * Kodein type token that captures AuthLifecycle as its generic argument; its int constructor
 * ignores its argument.
 */
package analytics.events;

import org.kodein.type.TypeReference;

public final class CreateAgentAlertOpenedType extends TypeReference<app.auth2.AuthLifecycle> {
    public CreateAgentAlertOpenedType() {
    }

    public CreateAgentAlertOpenedType(int i) {
    }
}
