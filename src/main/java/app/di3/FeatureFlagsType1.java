package app.di3;

import app.featureflags.FeatureFlags;

import org.kodein.type.TypeReference;

/**
 * Fixes FeatureFlags as TypeReference's type argument. The int argument is ignored.
 */
public final class FeatureFlagsType1 extends TypeReference<FeatureFlags> {
  public FeatureFlagsType1() {}

  public FeatureFlagsType1(int i) {}
}
