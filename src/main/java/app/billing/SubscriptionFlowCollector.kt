/*
 * Collects the promotion banner flow of the store's banner source into an EmitHandler bound to
 * that store.
 */
package app.billing

import app.bridge.EmitHandler
import app.featureflags.FeatureFlags

internal class SubscriptionFlowCollector(private val store: ProductStoreImpl) {
    suspend fun run() {
        val promotionBannerFlow = (store.bannerSource as FeatureFlags).promotionBannerFlow
        val collector = EmitHandler(9, store)
        promotionBannerFlow.collect(collector)
    }
}
