/*
 * Holds a trend's name and query; tweetVolume is nullable, so callers must handle a missing count.
 */
package com.quavivan.browser.api.twitter

data class TweetTrend(val name: String, val query: String, val tweetVolume: Int?)
