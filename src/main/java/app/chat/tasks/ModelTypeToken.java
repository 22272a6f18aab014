/*
 * Kodein type token that keeps ChatRepository as its runtime type argument; the int argument is
 * ignored.
 */
package app.chat.tasks;

import org.kodein.type.TypeReference;

import repository.ChatRepository;

public final class ModelTypeToken extends TypeReference<ChatRepository> {
    public ModelTypeToken() {
    }

    public ModelTypeToken(int i) {
    }
}
