package app.featureflags

/** The boolean flags, each with its key on the flag service (the keys the session info reports). */
enum class FeatureFlag2(@JvmField val key: String) {
    Freemium("nativeMobileFreemium"),
    ForceUpdateAndroid("nativeMobileForcedUpdateKMP"),
    FileUploadsEnabled("enableMobileFileUploads"),
    PostSSE("abPostSSE"),
    DescopeFlows("enableMobileDescopeFlows"),
    SearchTooltip("enableMobileSearchTooltip"),
    Search("enableMobileSearch"),
    DebugPanel("enableMobileDebugPanel"),
    EnableNewRelicSDKLogging("enableMobileLoggingProvider"),
    EnableRebrandedAgents("enableGeniusCreativeRenameOnMobile"),
    EnableARIAgent("enableCreateARIChatsOnMobile"),
    EnableQueryBarV2("enableMobileQueryBarV2"),
    EnableMobileV4("enableMobileV4"),
    IsARIEligible("enable10xR"),
}
