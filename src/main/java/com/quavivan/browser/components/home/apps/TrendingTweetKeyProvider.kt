/*
 * Maps a list index to a key by passing the tweet at that index to key.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

private class TrendingTweetKeyProvider(
    private val items: List<Tweet>,
    private val key: (Tweet) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
