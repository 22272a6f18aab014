package app.di3;

import app.auth2.AuthLifecycle;

import org.kodein.type.TypeReference;

/**
 * Fixes AuthLifecycle as TypeReference's type argument. The int argument is ignored.
 */
public final class AuthLifecycleType1 extends TypeReference<AuthLifecycle> {
  public AuthLifecycleType1() {}

  public AuthLifecycleType1(int i) {}
}
