/*
 * Kodein type reference capturing Json; the int constructor ignores its argument.
 */
package app.chat.model;

public final class ChatTypeToken extends org.kodein.type.TypeReference<kotlinx.serialization.json.Json> {
    public ChatTypeToken() {
    }

    public ChatTypeToken(int i) {
        this();
    }
}
