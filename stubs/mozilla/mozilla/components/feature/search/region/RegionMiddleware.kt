// Stand-in for Mozilla Android Components feature-search (mozilla.components.feature.search.region): finds the user's region.
package mozilla.components.feature.search.region

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.search.RegionState
import mozilla.components.browser.state.action.SearchAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import mozilla.components.service.location.LocationService

/**
 * Passes every action on; on the first one it asks [locationService] for the region once and
 * dispatches it as home and current region.
 */
class RegionMiddleware(
    context: Context,
    private val locationService: LocationService,
) : Middleware<BrowserState, BrowserAction> {
    private var asked = false

    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        if (asked) return
        asked = true
        CoroutineScope(Dispatchers.IO).launch {
            val region = locationService.fetchRegion(readFromCache = true) ?: return@launch
            context.dispatch(SearchAction.SetRegionAction(RegionState(region.countryCode, region.countryCode)))
        }
    }
}
