package featureflags

/** A feature flag known by its LaunchDarkly key. */
interface FeatureFlagKey {
    val key: String
}
