package app.chat2;

import app.preferences.AppSettings;

import org.kodein.type.TypeReference;

/**
 * Captures AppSettings as a generic type for Kodein; the int constructor ignores its argument.
 */
public final class ClientTypeToken extends TypeReference<AppSettings> {
  public ClientTypeToken() {}
  public ClientTypeToken(int ignored) {}
}
