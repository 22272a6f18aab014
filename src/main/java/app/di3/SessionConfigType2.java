/*
 * TypeReference token that fixes SessionConfig as its type argument; the int is ignored.
 */
package app.di3;

import app.chat.stream.SessionConfig;

import org.kodein.type.TypeReference;

public final class SessionConfigType2 extends TypeReference<SessionConfig> {
  public SessionConfigType2() {}

  public SessionConfigType2(int i) {}
}
