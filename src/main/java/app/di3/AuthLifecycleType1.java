package app.di3;

import app.auth2.AuthLifecycle;

import org.kodein.type.r_2;

/**
 * Fixes AuthLifecycle as r_2's type argument. The int argument is ignored.
 */
public final class AuthLifecycleType1 extends r_2<AuthLifecycle> {
  public AuthLifecycleType1() {}

  public AuthLifecycleType1(int i) {}
}
