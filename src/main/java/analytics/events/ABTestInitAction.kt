/*
 * Wraps one feature flag key and its JSON value as a workflow action; executing it builds an
 * InitializeABTest analytics event carrying that single pair.
 */
package analytics.events

import featureflags.FeatureFlagKey
import kotlinx.serialization.json.JsonPrimitive

data class ABTestInitAction(
    val flag: FeatureFlagKey,
    val value: JsonPrimitive,
) : WorkflowAction {
    override suspend fun execute() =
        AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.InitializeABTest,
            authFlowCustomData = mapOf(flag.key to value),
        )

    override fun toString(): String = "InitializeABTest(flag=$flag, value=$value)"
}
