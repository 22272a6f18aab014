package com.quavivan.browser.topsites

import android.content.Context
import com.quavivan.browser.home.YouDefaultSite
import kotlinx.coroutines.CompletableDeferred

/**
 * Warm up the cache and fill it with some initial data.
 *
 * @param defaultTopSitesToAdd the default sites to add before fetching
 * @param completion completed once the initial fetch is done
 * @param context used for loading resources and other interactions with the Android framework
 */

internal suspend fun YouTopSitesStorage.warmUpBlock(
    defaultTopSitesToAdd: List<YouDefaultSite>,
    completion: CompletableDeferred<Unit>,
    context: Context,
) {
    // Each default becomes a name paired with its URL resolved from resources.
    when {
        defaultTopSitesToAdd.isNotEmpty() ->
            defaultTopSitesToAdd
                .map { defaultSite ->
                    defaultSite.name to context.getString(defaultSite.siteUrl)
                }
                .let { defaultSites ->
                    actor.send(YouTopSitesStorage.TopSiteAction.AddDefaults(defaultSites))
                }
    }

    // Sent after AddDefaults, so the in-order actor fetches with the defaults already added.
    actor.send(YouTopSitesStorage.TopSiteAction.Fetch(defaultFetchCount, defaultFrecencyConfig, completion))
}
