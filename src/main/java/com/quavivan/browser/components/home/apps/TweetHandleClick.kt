/*
 * Click handler that passes the stored tweet's handle to onUserClicked.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

private class TweetHandleClick(
    private val onUserClicked: (String) -> Unit,
    private val tweet: Tweet
) : () -> Unit {
    override fun invoke() {
        onUserClicked(tweet.handle)
    }
}
