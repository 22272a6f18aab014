// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): tracking-protection events of a tab.
package mozilla.components.browser.state.action

sealed class TrackingProtectionAction : BrowserAction {
    // The engine blocked the tracker at [trackerUrl] in tab [tabId].
    data class TrackerBlockedAction(val tabId: String, val trackerUrl: String) : TrackingProtectionAction()
}
