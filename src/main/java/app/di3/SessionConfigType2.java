package app.di3;

import app.chat.stream.SessionConfig;

import org.kodein.type.r_2;

/**
 * Same type argument as SessionConfigType1. The int argument is ignored.
 */
public final class SessionConfigType2 extends r_2<SessionConfig> {
  public SessionConfigType2() {}

  public SessionConfigType2(int i) {}
}
