package app.di3;

import billing.AuthConfig;

import org.kodein.type.r_2;

/**
 * Fixes AuthConfig as r_2's type argument. The int argument is ignored.
 */
public final class AuthConfigType1 extends r_2<AuthConfig> {
  public AuthConfigType1() {}

  public AuthConfigType1(int i) {}
}
