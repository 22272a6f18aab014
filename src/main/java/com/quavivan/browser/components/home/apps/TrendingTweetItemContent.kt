/*
 * Item content for a lazy list of tweets: given an index, it draws a TweetCard for that tweet and
 * hands over every callback it holds.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quavivan.browser.api.twitter.Tweet

private class TrendingTweetItemContent(
    private val items: List<Tweet>,
    private val useCoil: Boolean,
    private val onTrendClicked: (String) -> Unit,
    private val onLinkClicked: (String) -> Unit,
    private val onUserClicked: (String) -> Unit,
        private val onOpen: (title: String, url: String) -> Unit
) {
    /**
     * Takes the item scope as its first argument so it matches the shape of an item lambda, but
     * the scope is not used.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list lookup throws.
        TweetCard(
            tweet = items[index],
            useCoil = useCoil,
            onTrendClicked = onTrendClicked,
            onLinkClicked = onLinkClicked,
            onUserClicked = onUserClicked,
            onOpen = onOpen
        )
    }
}
