package app.di3;

import app.chat.stream.SessionConfig;

import org.kodein.type.TypeReference;

/**
 * Fixes SessionConfig as TypeReference's type argument. The int argument is ignored.
 */
public final class SessionStoreType extends TypeReference<SessionConfig> {
  public SessionStoreType() {}

  public SessionStoreType(int i) {}
}
