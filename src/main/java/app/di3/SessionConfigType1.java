package app.di3;

import app.chat.stream.SessionConfig;

import org.kodein.type.r_2;

/**
 * Fixes SessionConfig as r_2's type argument. The int argument is ignored.
 */
public final class SessionConfigType1 extends r_2<SessionConfig> {
  public SessionConfigType1() {}

  public SessionConfigType1(int i) {}
}
