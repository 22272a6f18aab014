/*
 * Keys each tweet by its trend joined with its id.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.api.twitter.Tweet

private val TrendingTweetKeyFunction: (Tweet) -> Any = { it.trend + it.id }
