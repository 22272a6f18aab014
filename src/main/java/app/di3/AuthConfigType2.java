package app.di3;

import billing.AuthConfig;

import org.kodein.type.r_2;

/**
 * Same type argument as AuthConfigType1. The int argument is ignored.
 */
public final class AuthConfigType2 extends r_2<AuthConfig> {
  public AuthConfigType2() {}

  public AuthConfigType2(int i) {}
}
