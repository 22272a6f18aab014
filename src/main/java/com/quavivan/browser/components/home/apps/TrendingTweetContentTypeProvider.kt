/*
 * Maps a list index to a content type by passing the tweet at that index to contentType.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

private class TrendingTweetContentTypeProvider(
    private val items: List<Tweet>,
    private val contentType: (Tweet) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
