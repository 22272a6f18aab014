/*
 * TypeReference token that fixes FeatureFlags as its type argument; the int is ignored.
 */
package app.di3;

import app.featureflags.FeatureFlags;

import org.kodein.type.TypeReference;

public final class FeatureFlagsType3 extends TypeReference<FeatureFlags> {
  public FeatureFlagsType3() {}

  public FeatureFlagsType3(int i) {}
}
