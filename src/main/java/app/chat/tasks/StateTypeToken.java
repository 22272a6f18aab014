/*
 * Kodein type token for ActivityProvider; the int constructor builds the same token.
 */
package app.chat.tasks;

import org.kodein.type.TypeReference;

public final class StateTypeToken extends TypeReference<ActivityProvider> {
    public StateTypeToken() {
    }

    public StateTypeToken(int i) {
    }
}
