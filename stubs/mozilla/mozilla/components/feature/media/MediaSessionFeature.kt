// Stand-in for Mozilla Android Components feature-media (mozilla.components.feature.media): watches the store for tabs playing media (which the engine, a renderer here, never starts).
package mozilla.components.feature.media

import android.content.Context
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.Store

class MediaSessionFeature(val applicationContext: Context, private val store: BrowserStore) {
    private var subscription: Store.Subscription<*, *>? = null

    // The ids of the tabs that have a media session, as last seen.
    var tabsWithMedia: List<String> = emptyList()
        private set

    fun start() {
        subscription = store.observeManually { state ->
            tabsWithMedia = state.tabs.filter { it.mediaSessionState != null }.map { it.id }
        }
    }
}
