/*
 * Records where a subscription comes from and its state, with defaults for missing fields, and
 * planKey builds a lowercase key from service, tier and interval. startDate defaults to the moment
 * the object is built.
 */
package app.subscriptions

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
@SerialName("com.quavivan.chat.data.model.subscriptions.SubscriptionInfo")
data class SubscriptionInfo(
    val source: SubscriptionPlatform,
    val isTeamPlan: Boolean = false,
    val startDate: Instant = Clock.System.now(),
    val service: String? = "youpro",
    val status: String? = "active",
    val tier: String? = "Unknown",
    val interval: String? = "month",
    val active: Boolean? = true
) {
    /**
     * Nulls fall back to the constructor defaults, and team plans leave out the tier. For example,
     * "YouPro", "Pro", "Year" gives "youpro_pro_year", or "youpro_year" for a team plan.
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    fun planKey(): String {
        if (isTeamPlan) {
            return (service ?: "youpro").lowercase(Locale.ROOT) + "_" + (interval ?: "month").lowercase(
                Locale.ROOT
            )
        }
        return (service ?: "youpro").lowercase(Locale.ROOT) + "_" + (tier
            ?: "Unknown").lowercase(
            Locale.ROOT
        ) + "_" + (interval ?: "month").lowercase(
            Locale.ROOT
        )
    }

    companion object

}
