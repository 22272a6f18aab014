// The enum serializer comes from the serialization plugin's internal helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.promotion

import app.chat.tasks.AppUtils
import app.chat.tasks.Platform
import app.subscriptions.PlanType
import app.subscriptions.PremiumPlan
import app.subscriptions.ProductFactory
import app.subscriptions.SubscriptionPlatformCompanion
import app.subscriptions.ProductImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The platform, which defaults to AppUtils.getAppPlatform() at construction, picks the store IDs
 * that title and subscriptionPlan use.
 */
@Serializable(with = PromotionDataSerializer::class)
data class PromotionData(
    val campaignId: String,
    val nullStateBannerMsg: String,
    val plansModalBannerMsg: String,
    val googlePlayProductID: String,
    val googlePlayBasePlanID: String,
    val googlePlayOfferID: String,
    val appStoreProductID: String,
    val platform: Platform = AppUtils.getAppPlatform(),
) : PremiumPlan {
    /**
     * On iOS the title is a fixed key; on Android it is the Google Play offer ID.
     */
    override val title: String
        get() = when (platform) {
            Platform.iOS -> "ios_intro_offer"
            Platform.Android -> googlePlayOfferID
        }
    override val displayName: String
        get() = googlePlayBasePlanID
    /**
     * Reads subscriptionPlan, so it shares its platform choice and fallback.
     */
    override val summary: String
        get() = subscriptionPlan.id

    /**
     * A product ID that fromId doesn't resolve falls back to PlanType.YouProAnnual, so the plan is
     * never null.
     */
    val subscriptionPlan: PlanType
        get() = when (platform) {
            Platform.iOS -> SubscriptionPlatformCompanion.fromId(appStoreProductID)
            Platform.Android -> SubscriptionPlatformCompanion.fromId(googlePlayProductID)
        } ?: PlanType.YouProAnnual

    /**
     * The base plan ID is Google's on either platform; only the plan and the title depend on the
     * platform.
     */
    fun toOffer(): ProductImpl {
        return ProductFactory.create(subscriptionPlan, googlePlayBasePlanID, title)
    }

    /**
     * Indexes follow the constructor parameters, which PromotionDataSerializer relies on when it
     * reads index 7 as the platform serializer.
     */
    companion object {
        /** Serializers of the fields that need one besides the plain strings; only the platform does. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null,
            createSimpleEnumSerializer("com.quavivan.chat.utils.Platform", Platform.values()),
        )
    }
}
