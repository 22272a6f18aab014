package analytics.events

import featureflags.FeatureFlagKey
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each action reports exactly one flag, as a single-entry map keyed by flag.key.
 */
data class ABTestInitAction(
    val flag: FeatureFlagKey,
    val value: JsonPrimitive,
) : TrackableAction {
    override suspend fun execute() =
        EventFactory.buildEvent(
            type = EventType.InitializeABTest,
            abTests = mapOf(flag.key to value),
        )

    override fun toString(): String = "InitializeABTest(flag=$flag, value=$value)"
}
