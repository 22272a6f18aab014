package app.chat.tasks;

import org.kodein.type.r_2;

import app.chat.data.ChatRepository;

/**
 * Fixes the type argument to ChatRepository; the int constructor ignores its argument.
 */
public final class ModelTypeToken extends r_2<ChatRepository> {
    public ModelTypeToken() {
    }

    public ModelTypeToken(int i) {
    }
}
