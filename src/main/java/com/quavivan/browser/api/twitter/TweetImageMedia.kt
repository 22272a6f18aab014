/*
 * Describes one image attached to a tweet, with its sizes, its link forms and the start and end
 * span it covers.
 */
package com.quavivan.browser.api.twitter

data class TweetImageMedia(
    val id: String,
    val sizes: List<TweetMediaSize>,
    override val mediaUrl: String,
    val shortenedUrl: String,
    val displayUrl: String,
    val expandedUrl: String,
    override val start: Int,
    override val end: Int,
) : TweetMedia
