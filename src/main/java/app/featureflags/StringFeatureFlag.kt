package app.featureflags

/** The string flags, each with its key on the flag service (the keys the session info reports). */
enum class StringFeatureFlag(@JvmField val key: String) {
    ReviewPrompt("enableMobileRatingPrompt"),
    PromotionBanner("enableMobilePricingPromo"),
    Agents("abMobileAgentsM1"),
    SignInUpfront("abMobileSignInUpfront"),
}
