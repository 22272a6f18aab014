// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

// A tab opened by another app (custom tab, web app or trusted web activity).
data class CustomTabSessionState(
    override val id: String,
    override val content: ContentState,
    val config: CustomTabConfig = CustomTabConfig(),
    override val extensionState: Map<String, WebExtensionState> = emptyMap(),
) : SessionState

// How a custom tab was opened; [externalAppType] is null for a plain custom tab.
data class CustomTabConfig(
    val externalAppType: ExternalAppType? = null,
)

// The kind of app a custom tab shows.
enum class ExternalAppType {
    CUSTOM_TAB,
    PROGRESSIVE_WEB_APP,
    TRUSTED_WEB_ACTIVITY,
}
