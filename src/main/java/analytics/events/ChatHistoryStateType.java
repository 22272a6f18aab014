/*
 * Kodein type token that captures SessionTracker as its generic argument; both constructors do
 * nothing.
 */
package analytics.events;

import org.kodein.type.TypeReference;

public final class ChatHistoryStateType extends TypeReference<app.session2.SessionTracker> {
    public ChatHistoryStateType() {
    }

    public ChatHistoryStateType(int i) {
    }
}
