/*
 * Kodein type token for ActivityProvider; both constructors build the same token.
 */
package app.chat.tasks;

import org.kodein.type.TypeReference;

public final class CallbackTypeToken extends TypeReference<ActivityProvider> {
    public CallbackTypeToken() {
    }

    public CallbackTypeToken(int i) {
    }
}
