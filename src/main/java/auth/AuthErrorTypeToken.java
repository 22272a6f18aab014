/*
 * Kodein TypeReference capturing ConfigProvider; neither constructor does any work, and the int
 * one ignores its argument.
 */
package auth;

import app.buildconfig.ConfigProvider;
import org.kodein.type.TypeReference;

public final class AuthErrorTypeToken extends TypeReference<ConfigProvider> {
    public AuthErrorTypeToken() {
    }

    public AuthErrorTypeToken(int i) {
    }
}
