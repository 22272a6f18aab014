/*
 * Kodein type token carrying Context as its runtime type argument; the int constructor ignores its
 * argument.
 */
package app.chat.tasks;

import android.content.Context;

import org.kodein.type.TypeReference;

public final class ContextTypeToken extends TypeReference<Context> {
    public ContextTypeToken() {
    }

    public ContextTypeToken(int i) {
    }
}
