package app.di3;

import billing.AuthConfig;

import org.kodein.type.TypeReference;

/**
 * Fixes AuthConfig as TypeReference's type argument. The int argument is ignored.
 */
public final class AuthConfigType1 extends TypeReference<AuthConfig> {
  public AuthConfigType1() {}

  public AuthConfigType1(int i) {}
}
