/*
 * TypeReference token that fixes AuthConfig as its type argument; the int is ignored.
 */
package app.di3;

import billing.AuthConfig;

import org.kodein.type.TypeReference;

public final class AuthConfigType2 extends TypeReference<AuthConfig> {
  public AuthConfigType2() {}

  public AuthConfigType2(int i) {}
}
