package app.http.util;

import app.preferences.AppSettings;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing AppSettings; the int constructor ignores its argument.
 */
public final class ClientTypeToken extends TypeReference<AppSettings> {
    public ClientTypeToken() {}

    public ClientTypeToken(int i) {}
}
