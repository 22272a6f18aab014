/*
 * Kodein type token for ActivityProvider; both constructors give the same token.
 */
package app.chat.tasks;

import org.kodein.type.TypeReference;

public final class ListenerTypeToken extends TypeReference<ActivityProvider> {
    public ListenerTypeToken() {
    }

    public ListenerTypeToken(int i) {
    }
}
