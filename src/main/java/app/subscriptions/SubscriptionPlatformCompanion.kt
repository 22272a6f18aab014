/*
 * Looks up a PlanType by id, returning null for unknown ids, and exposes its lazily created
 * serializer.
 */
package app.subscriptions

import kotlinx.serialization.KSerializer

object SubscriptionPlatformCompanion {
    fun fromId(id: String): PlanType? = PlanType.byId.get(id)
    fun serializer(): KSerializer<PlanType> = PlanType.serializerLazy.value
}
