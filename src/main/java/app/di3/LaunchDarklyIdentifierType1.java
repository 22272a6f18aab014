package app.di3;

import app.featureflags.LaunchDarklyIdentifier;

import org.kodein.type.r_2;

/**
 * Fixes LaunchDarklyIdentifier as r_2's type argument. The int argument is ignored.
 */
public final class LaunchDarklyIdentifierType1 extends r_2<LaunchDarklyIdentifier> {
  public LaunchDarklyIdentifierType1() {}

  public LaunchDarklyIdentifierType1(int i) {}
}
