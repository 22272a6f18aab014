package app.featureflags

import app.promotion.FeatureEntry
import app.promotion.PromotionData
import kotlinx.coroutines.flow.Flow

/** The app's feature flags: started once, then read as flows. */
interface FeatureFlags {
    val reviewPromptFlow: Flow<FeatureEntry>
    val promotionBannerFlow: Flow<PromotionData?>

    /** Starts the flag client and registers every flag. */
    suspend fun initialize()

    /** Returns once initialize has finished. */
    suspend fun awaitReady()

    /** Identifies again when the session's country or user changed. */
    suspend fun reportIfEligible()
}
