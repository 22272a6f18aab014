// Stand-in for Mozilla Android Components browser-tabstray (mozilla.components.browser.tabstray): the payloads a tabs adapter rebinds its items with.
package mozilla.components.browser.tabstray

// Holds the item-change payloads that switch the selected-item highlight on or off.
abstract class TabsAdapter {
    companion object {
        const val PAYLOAD_HIGHLIGHT_SELECTED_ITEM: Int = 1
        const val PAYLOAD_DONT_HIGHLIGHT_SELECTED_ITEM: Int = 2
    }
}
