/*
 * Kodein type token that keeps the application class YouApplication as its runtime type argument.
 */
package app.chat.tasks;

import com.quavivan.chat.YouApplication;

import org.kodein.type.TypeReference;

public final class AppTypeToken extends TypeReference<YouApplication> {
    public AppTypeToken() {
    }

    /**
     * The int argument is ignored.
     */
    public AppTypeToken(int i) {
    }
}
