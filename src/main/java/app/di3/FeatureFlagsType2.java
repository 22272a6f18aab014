/*
 * TypeReference token that fixes FeatureFlags as its type argument; the int is ignored.
 */
package app.di3;

import app.featureflags.FeatureFlags;

import org.kodein.type.TypeReference;

public final class FeatureFlagsType2 extends TypeReference<FeatureFlags> {
  public FeatureFlagsType2() {}

  public FeatureFlagsType2(int i) {}
}
