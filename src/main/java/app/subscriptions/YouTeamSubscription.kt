package app.subscriptions

import app.chat.model.ChatSettingsSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a team subscription.
 *
 * @property id Identifier of the subscription.
 * @property tenantId Identifier of the team/tenant.
 * @property service Name of the service covered by the subscription.
 * @property provider Payment provider used for the team subscription.
 * @property startDate Start date of the team subscription.
 * @property interval Billing interval.
 * @property seats Number of available seats.
 * @property usedSeats Number of seats in use.
 * @property tier Subscription tier.
 * @property status Current status.
 * @property isActive Whether the team subscription is currently active.
 */
@Serializable(with = YouTeamSubscriptionSerializer::class)
internal data class YouTeamSubscription(
    @SerialName("subscription_id") val id: String = "",
    @SerialName("tenant_id") val tenantId: String,
    @SerialName("service") override val service: String? = null,
    @SerialName("payment_provider") override val provider: String,
    @SerialName("start_date") override val startDate: Instant = Clock.System.now(),
    @SerialName("interval") override val interval: String? = null,
    @SerialName("quantity") val seats: Int? = null,
    @SerialName("used_quantity") val usedSeats: Int? = null,
    @SerialName("tier") override val tier: String? = null,
    @SerialName("status") override val status: String? = null,
    @SerialName("is_active") override val isActive: Boolean? = null
) : ProviderConfig {
    /**
     * The index in childSerializers matches the element index in YouTeamSubscriptionSerializer.
     * Only slot 4 (start_date) is non-null, and the serializer reads it with !!. Moving a property
     * or the Instant serializer to another slot breaks both encoding and decoding of start_date.
     */
    companion object {
        /** Serializers for the elements that need one of their own; only start_date does. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, ChatSettingsSerializer(4), null, null, null, null, null, null)
    }
}
