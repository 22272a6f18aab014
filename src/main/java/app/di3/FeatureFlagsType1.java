package app.di3;

import app.featureflags.FeatureFlags;

import org.kodein.type.r_2;

/**
 * Fixes FeatureFlags as r_2's type argument. The int argument is ignored.
 */
public final class FeatureFlagsType1 extends r_2<FeatureFlags> {
  public FeatureFlagsType1() {}

  public FeatureFlagsType1(int i) {}
}
