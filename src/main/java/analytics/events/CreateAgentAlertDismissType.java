/*
 * Kodein type token that captures ChatRepository as its generic argument; its int constructor
 * ignores its argument.
 */
package analytics.events;

import org.kodein.type.TypeReference;

public final class CreateAgentAlertDismissType extends TypeReference<chat.ChatRepository> {
    public CreateAgentAlertDismissType() {
    }

    public CreateAgentAlertDismissType(int i) {
    }
}
