/*
 * Content-type function that returns null for every tweet.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

private val TrendingTweetNullContentType: (Tweet) -> Any? = { null }
