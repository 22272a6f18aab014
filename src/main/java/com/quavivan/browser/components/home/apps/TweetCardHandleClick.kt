/*
 * Turns a (String) -> Unit callback into a no-argument click handler that passes the tweet's
 * handle.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

class TweetCardHandleClick(
    private val onUserClicked: (String) -> Unit,
    private val tweet: Tweet
) : () -> Unit {

    override fun invoke() {
        onUserClicked(tweet.handle)
    }
}
