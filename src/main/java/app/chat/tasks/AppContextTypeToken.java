/*
 * Kodein type token that keeps Context as its runtime type argument.
 */
package app.chat.tasks;

import android.content.Context;

import org.kodein.type.TypeReference;

public final class AppContextTypeToken extends TypeReference<Context> {
    public AppContextTypeToken() {
    }

    /**
     * The int argument is ignored.
     */
    public AppContextTypeToken(int i) {
    }
}
