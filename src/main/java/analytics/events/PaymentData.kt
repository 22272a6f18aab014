/*
 * Payment block nested inside EventDTO's event data.
 */
package analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Revenue fields serialize under snake_case names and the others under their property names.
 * service and tier have defaults when omitted.
 */
@Serializable
@SerialName("com.quavivan.chat.data.model.analytics.EventDTO.PaymentData")
data class PaymentData(
    @SerialName("event_revenue") val eventRevenue: String,
    @SerialName("event_revenue_currency") val eventRevenueCurrency: String,
    val plan: String,
    val service: String = "youpro",
    val tier: String = "standard",
)
