package app.di3;

import app.featureflags.LaunchDarklyIdentifier;

import org.kodein.type.r_2;

/**
 * Same type argument as LaunchDarklyIdentifierType1. The int argument is ignored.
 */
public final class LaunchDarklyIdentifierType3 extends r_2<LaunchDarklyIdentifier> {
  public LaunchDarklyIdentifierType3() {}

  public LaunchDarklyIdentifierType3(int i) {}
}
