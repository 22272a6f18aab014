/*
 * Kodein TypeReference token that fixes LaunchDarklyIdentifier as its type argument; the int
 * constructor argument is ignored.
 */
package app.di3;

import app.featureflags.LaunchDarklyIdentifier;

import org.kodein.type.TypeReference;

public final class LaunchDarklyIdentifierType2 extends TypeReference<LaunchDarklyIdentifier> {
  public LaunchDarklyIdentifierType2() {}

  public LaunchDarklyIdentifierType2(int i) {}
}
