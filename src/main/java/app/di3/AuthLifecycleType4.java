package app.di3;

import app.auth2.AuthLifecycle;

import org.kodein.type.r_2;

/**
 * Same type argument as AuthLifecycleType1. The int argument is ignored.
 */
public final class AuthLifecycleType4 extends r_2<AuthLifecycle> {
  public AuthLifecycleType4() {}

  public AuthLifecycleType4(int i) {}
}
