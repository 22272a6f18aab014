package app.di3;

import app.featureflags.LaunchDarklyIdentifier;

import org.kodein.type.TypeReference;

/**
 * Fixes LaunchDarklyIdentifier as TypeReference's type argument. The int argument is ignored.
 */
public final class LaunchDarklyIdentifierType1 extends TypeReference<LaunchDarklyIdentifier> {
  public LaunchDarklyIdentifierType1() {}

  public LaunchDarklyIdentifierType1(int i) {}
}
