/*
 * Holds one tweet's text, like and retweet counts, time, author and flags; entities and media are
 * typed as List<Any>, so readers must cast each element.
 */
package com.quavivan.browser.api.twitter

import java.time.Instant

data class TweetData(
    val id: String,
    val text: String,
    val likes: Int,
    val retweets: Int,
    val timestamp: Instant,
    val entities: List<Any>,
    val media: List<Any>,
    val user: TweetUser,
    val sensitive: Boolean,
)
