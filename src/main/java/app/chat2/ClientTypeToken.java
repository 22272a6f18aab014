package app.chat2;

import app.preferences.SettingsStore;

import org.kodein.type.TypeReference;

/**
 * Captures SettingsStore as a generic type for Kodein; the int constructor ignores its argument.
 */
public final class ClientTypeToken extends TypeReference<SettingsStore> {
  public ClientTypeToken() {}
  public ClientTypeToken(int ignored) {}
}
