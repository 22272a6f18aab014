package app.di3;

import app.chat.stream.SessionConfig;

import org.kodein.type.TypeReference;

/**
 * Fixes SessionConfig as TypeReference's type argument. The int argument is ignored.
 */
public final class SessionConfigType1 extends TypeReference<SessionConfig> {
  public SessionConfigType1() {}

  public SessionConfigType1(int i) {}
}
