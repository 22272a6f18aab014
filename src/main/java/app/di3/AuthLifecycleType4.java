/*
 * TypeReference token that fixes AuthLifecycle as its type argument; the int is ignored.
 */
package app.di3;

import app.auth2.AuthLifecycle;

import org.kodein.type.TypeReference;

public final class AuthLifecycleType4 extends TypeReference<AuthLifecycle> {
  public AuthLifecycleType4() {}

  public AuthLifecycleType4(int i) {}
}
