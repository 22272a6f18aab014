package app.http.util;

import app.preferences.SettingsStore;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing SettingsStore; the int constructor ignores its argument.
 */
public final class ClientTypeToken extends TypeReference<SettingsStore> {
    public ClientTypeToken() {}

    public ClientTypeToken(int i) {}
}
